/*
 * Holds no state; its constructor accepts a long and discards it.
 */
package unnamed;

public final class Timeout {

    Timeout(long value) {
    }
}
