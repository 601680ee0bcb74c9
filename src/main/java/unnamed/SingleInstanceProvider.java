/*
 * Wraps a Provider so that its get result is computed once and returned on every later call, using
 * double-checked locking on the volatile instance field. The UNINITIALIZED sentinel marks the
 * unset state, which lets a null result be cached as well.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class SingleInstanceProvider implements Provider {
    private static final Object UNINITIALIZED = new Object();

    private volatile Provider delegate;
    private volatile Object instance = UNINITIALIZED;

    private SingleInstanceProvider(Provider delegate) {
        this.delegate = delegate;
    }

    public static <P extends Provider<T>, T> Provider<T> of(P dProvider) {
        Preconditions.checkNotNull(dProvider);

        // Returns an existing wrapper unchanged, so caching is never layered twice.
        if (dProvider instanceof SingleInstanceProvider) {
            return dProvider;
        }
        return new SingleInstanceProvider(dProvider);
    }

    @Override
    public Object get() {
        Object result = instance;

        if (result == UNINITIALIZED) {
            synchronized (this) {
                result = instance;

                if (result == UNINITIALIZED) {
                    result = delegate.get();
                    // Re-reads instance because delegate.get can re-enter this get on the same
                    // thread, which the reentrant lock allows; a different value stored that way
                    // raises an error.
                    Object currentInstance = instance;

                    if (currentInstance != UNINITIALIZED && currentInstance != result) {
                        throw new IllegalStateException(
                                        "Scoped provider was invoked recursively returning "
                                        + "different results: " + currentInstance + " & " + result
                                        +  ". This is likely due to a circular dependency.");
                    }

                    instance = result;
                    delegate = null; // Let go of our reference to the delegate.
                }
            }
        }

        return result;
    }
}
