/*
 * Hands out the BackgroundExecutor returned by the AppModule, which needs no further inputs.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides BackgroundExecutor through AppModule.provideBackgroundExecutor on every get();
 * a null result is rejected.
 */
public final class ProvideAppSchedulersFactory implements Provider<BackgroundExecutor> {
    private final AppModule module;

    public ProvideAppSchedulersFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public BackgroundExecutor get() {
        // No caching here: each call asks the module again, so whether callers share one executor
        // is decided by provideBackgroundExecutor.
        return provideAppSchedulers(module);
    }

    public static ProvideAppSchedulersFactory create(AppModule module) {
        return new ProvideAppSchedulersFactory(module);
    }

    /**
     * A null from the module throws NullPointerException instead of being returned.
     */
    public static BackgroundExecutor provideAppSchedulers(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideBackgroundExecutor(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
