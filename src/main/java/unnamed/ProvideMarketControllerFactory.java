/*
 * Produces a TeamStateStore through ScMarketModule.provideMarketController, the widest factory
 * here with six dependencies. The constructor stores the module and six providers. get() pulls one
 * instance from each in a fixed order and passes them to the static provideMarketController, which
 * invokes the module and checks the result. Nothing is retained between calls, so each get()
 * returns whatever the module yields given the instances the providers return at that moment.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides TeamStateStore through ScMarketModule.provideMarketController on every get();
 * a null result is rejected.
 */
public final class ProvideMarketControllerFactory implements Provider<TeamStateStore> {
    /**
     * Every call to provideMarketController goes to this module.
     */
    private final ScMarketModule module;
    private final Provider<DecimalCounter> decimalCounterProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<TeamRepository> teamRepositoryProvider;
    private final Provider<LeagueRepository> leagueRepositoryProvider;
    private final Provider<StringProvider> stringProviderProvider;

    /**
     * Assigns all seven references without checks; nulls are not detected until get().
     */
    public ProvideMarketControllerFactory(ScMarketModule module, Provider<DecimalCounter> decimalCounterProvider, Provider<Session> sessionProvider, Provider<AppPreferences> appPreferencesProvider, Provider<TeamRepository> teamRepositoryProvider, Provider<LeagueRepository> leagueRepositoryProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.decimalCounterProvider = decimalCounterProvider;
        this.sessionProvider = sessionProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.teamRepositoryProvider = teamRepositoryProvider;
        this.leagueRepositoryProvider = leagueRepositoryProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public TeamStateStore get() {
        // Resolution order is decimal counter, session, preferences, team repository, league
        // repository, then string provider. An exception from any provider stops the rest and the
        // module call.
        return provideMarketController(module, decimalCounterProvider.get(), sessionProvider.get(), appPreferencesProvider.get(), teamRepositoryProvider.get(), leagueRepositoryProvider.get(), stringProviderProvider.get());
    }

    /**
     * Static creation path with the same argument order as the constructor.
     */
    public static ProvideMarketControllerFactory create(ScMarketModule module, Provider<DecimalCounter> decimalCounterProvider, Provider<Session> sessionProvider, Provider<AppPreferences> appPreferencesProvider, Provider<TeamRepository> teamRepositoryProvider, Provider<LeagueRepository> leagueRepositoryProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideMarketControllerFactory(module, decimalCounterProvider, sessionProvider, appPreferencesProvider, teamRepositoryProvider, leagueRepositoryProvider, stringProviderProvider);
    }

    /**
     * The six dependencies reach the module in the same positions as received, so reordering
     * parameters here must match the module's signature. A null result throws a
     * NullPointerException with the message below.
     */
    public static TeamStateStore provideMarketController(ScMarketModule instance, DecimalCounter decimalCounter, Session session, AppPreferences appPreferences, TeamRepository teamRepository, LeagueRepository leagueRepository, StringProvider stringProvider) {
        return Preconditions.checkNotNull(instance.provideMarketController(decimalCounter, session, appPreferences, teamRepository, leagueRepository, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
