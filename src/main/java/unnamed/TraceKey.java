/*
 * Immutable pair of a task name and id, only constructible from inside the package.
 */
package unnamed;

/**
 * Names a traced task: a name and a numeric id.
 */
public final class TraceKey {
    final String name;
    final long id;

    TraceKey(String name, long id) {
        this.name = name;
        this.id = id;
    }
}
