/*
 * Exposes one shared LegacyRxHooks subclass instance; the private constructor keeps it the only
 * one.
 */
package unnamed;

final class EmptyDisposable extends LegacyRxHooks {
    private static final EmptyDisposable INSTANCE = new EmptyDisposable();

    private EmptyDisposable() {
    }

    public static LegacyRxHooks getInstance() {
        return INSTANCE;
    }

}
