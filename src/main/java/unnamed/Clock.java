/*
 * Source of the current time in milliseconds, with a supplier of clocks.
 */
package unnamed;

public interface Clock {
    long nowMillis();

    interface ClockSupplier {
        Clock get();
    }
}
