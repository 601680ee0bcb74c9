/*
 * Five backpressure modes, declared as plain constants with no behavior attached.
 */
package unnamed;

public enum BackpressureStrategy {

    MISSING,

    ERROR,

    BUFFER,

    DROP,

    LATEST
}
