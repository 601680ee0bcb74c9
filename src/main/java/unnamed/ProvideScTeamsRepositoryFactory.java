/*
 * Supplies a ScTeamsRepository that ScAvailableTeamsModule makes from a TeamsApi, a LeaguesApi and
 * a StringProvider. Dependencies are held as providers and resolved only inside get(), once per
 * call. They are then handed to the static method, which calls the module and rejects null. create
 * is a static equivalent of the constructor.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ScTeamsRepository through ScAvailableTeamsModule.provideScTeamsRepository on every get();
 * a null result is rejected.
 */
public final class ProvideScTeamsRepositoryFactory implements Provider<ScTeamsRepository> {
    private final ScAvailableTeamsModule module;
    private final Provider<TeamsApi> teamsApiProvider;
    private final Provider<LeaguesApi> leaguesApiProvider;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideScTeamsRepositoryFactory(ScAvailableTeamsModule module, Provider<TeamsApi> teamsApiProvider, Provider<LeaguesApi> leaguesApiProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.teamsApiProvider = teamsApiProvider;
        this.leaguesApiProvider = leaguesApiProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public ScTeamsRepository get() {
        // No caching happens here. Whether repeated calls share a repository depends on the bound
        // providers and the module.
        return provideScTeamsRepository(module, teamsApiProvider.get(), leaguesApiProvider.get(), stringProviderProvider.get());
    }

    public static ProvideScTeamsRepositoryFactory create(ScAvailableTeamsModule module, Provider<TeamsApi> teamsApiProvider, Provider<LeaguesApi> leaguesApiProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideScTeamsRepositoryFactory(module, teamsApiProvider, leaguesApiProvider, stringProviderProvider);
    }

    public static ScTeamsRepository provideScTeamsRepository(ScAvailableTeamsModule instance, TeamsApi teamsApi, LeaguesApi leaguesApi, StringProvider stringProvider) {
        // Throws NullPointerException with the message below when the module returns null.
        return Preconditions.checkNotNull(instance.provideScTeamsRepository(teamsApi, leaguesApi, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
