/*
 * Exposes the Context supplied by AppModule.provideContext, which needs no other dependency.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides Context through AppModule.provideContext on every get();
 * a null result is rejected.
 */
public final class ProvideContextFactory implements Provider<Context> {
    private final AppModule module;

    public ProvideContextFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // Returns whatever the module holds or builds on each call; this class adds no caching.
        return provideContext(module);
    }

    public static ProvideContextFactory create(AppModule module) {
        return new ProvideContextFactory(module);
    }

    /**
     * Throws NullPointerException with the given message if the module yields a null context.
     */
    public static Context provideContext(AppModule instance) {
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
