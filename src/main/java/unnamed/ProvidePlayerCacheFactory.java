/*
 * Supplies the Session returned by ScMarketModule.providePlayerCache, calling that module method
 * anew on every get() and keeping no result between calls.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides Session through ScMarketModule.providePlayerCache on every get();
 * a null result is rejected.
 */
public final class ProvidePlayerCacheFactory implements Provider<Session> {
    private final ScMarketModule module;

    public ProvidePlayerCacheFactory(ScMarketModule module) {
        this.module = module;
    }

    @Override
    public Session get() {
        return providePlayerCache(module);
    }

    public static ProvidePlayerCacheFactory create(ScMarketModule module) {
        return new ProvidePlayerCacheFactory(module);
    }

    public static Session providePlayerCache(ScMarketModule instance) {
        // checkNotNull throws a NullPointerException with this message when the module returns
        // null, so a caller gets either a Session or an exception.
        return Preconditions.checkNotNull(instance.providePlayerCache(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
