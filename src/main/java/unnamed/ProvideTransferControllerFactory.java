package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides TransferStateStore through ScMarketModule.provideTransferController on every get();
 * a null result is rejected.
 */
public final class ProvideTransferControllerFactory implements Provider<TransferStateStore> {
    private final ScMarketModule module;
    private final Provider<DecimalCounter> decimalCounterProvider;
    private final Provider<Session> sessionProvider;
    private final Provider<TeamRepository> teamRepositoryProvider;
    private final Provider<LeagueRepository> leagueRepositoryProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<StringProvider> stringProviderProvider;

    public ProvideTransferControllerFactory(ScMarketModule module, Provider<DecimalCounter> decimalCounterProvider, Provider<Session> sessionProvider, Provider<TeamRepository> teamRepositoryProvider, Provider<LeagueRepository> leagueRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider) {
        this.module = module;
        this.decimalCounterProvider = decimalCounterProvider;
        this.sessionProvider = sessionProvider;
        this.teamRepositoryProvider = teamRepositoryProvider;
        this.leagueRepositoryProvider = leagueRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.stringProviderProvider = stringProviderProvider;
    }

    @Override
    public TransferStateStore get() {
        return provideTransferController(module, decimalCounterProvider.get(), sessionProvider.get(), teamRepositoryProvider.get(), leagueRepositoryProvider.get(), appPreferencesProvider.get(), stringProviderProvider.get());
    }

    public static ProvideTransferControllerFactory create(ScMarketModule module, Provider<DecimalCounter> decimalCounterProvider, Provider<Session> sessionProvider, Provider<TeamRepository> teamRepositoryProvider, Provider<LeagueRepository> leagueRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider) {
        return new ProvideTransferControllerFactory(module, decimalCounterProvider, sessionProvider, teamRepositoryProvider, leagueRepositoryProvider, appPreferencesProvider, stringProviderProvider);
    }

    public static TransferStateStore provideTransferController(ScMarketModule instance, DecimalCounter decimalCounter, Session session, TeamRepository teamRepository, LeagueRepository leagueRepository, AppPreferences appPreferences, StringProvider stringProvider) {
        return Preconditions.checkNotNull(instance.provideTransferController(decimalCounter, session, teamRepository, leagueRepository, appPreferences, stringProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
