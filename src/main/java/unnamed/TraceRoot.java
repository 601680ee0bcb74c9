/*
 * Holds one immutable id that traced work shares.
 */
package unnamed;

/**
 * Links traced work across threads by a numeric id.
 */
public final class TraceRoot {
    final long id;

    TraceRoot(long id) {
        this.id = id;
    }
}
