/*
 * Hands out LeagueRepository objects built by ScMarketModule.provideTeamCache. Each get() first
 * resolves a StringProvider and then passes it on through the static provideTeamCache. Nothing is
 * stored, so each get() reaches the module again.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides LeagueRepository through ScMarketModule.provideTeamCache on every get();
 * a null result is rejected.
 */
public final class ProvideTeamCacheFactory implements Provider<LeagueRepository> {
    private final ScMarketModule module;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideTeamCacheFactory(ScMarketModule module, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public LeagueRepository get() {
        // The StringProvider is resolved on every get(). If its Provider throws, the module is not
        // called.
        return provideTeamCache(module, stringProviderProvider.get());
    }

    public static ProvideTeamCacheFactory create(ScMarketModule module, Provider<StringProvider> stringProviderProvider) {
        return new ProvideTeamCacheFactory(module, stringProviderProvider);
    }

    public static LeagueRepository provideTeamCache(ScMarketModule instance, StringProvider stringProvider) {
        // The LeagueRepository comes from the module's provideTeamCache. A null return raises a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideTeamCache(stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
