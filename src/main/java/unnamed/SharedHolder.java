package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds a shared {@link AppState} that is created lazily on first access.
 */
public final class SharedHolder {

    private static final SharedHolder INSTANCE = new SharedHolder();
    private final AtomicReference<AppState> value = new AtomicReference<>();

    SharedHolder() {

    }

    public static SharedHolder getInstance() {
        return INSTANCE;
    }

    /**
     * Returns the shared value, creating it on first use.
     */

    public AppState getValue() {

        if (value.get() != null) {
            return value.get();
        }

        // If two threads race, compareAndSet keeps the first stored value, so createDefault may
        // run more than once but only one result is kept.
        value.compareAndSet(null, AppState.createDefault());
        return value.get();
    }
}
