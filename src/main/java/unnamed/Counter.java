/*
 * A sink for a running count, updated through add.
 */
package unnamed;

/**
 * A counter that is only ever increased.
 */
public interface Counter {

    void add(long delta);
}
