/*
 * Builds the object that ScLeaguesModule.provideScTeamScoreboardPresenter returns, typed as
 * LeaderBoardsController, from five dependencies fetched on each get(). The factory itself stores
 * only the module and providers. get() resolves them in declaration order and hands them to the
 * static method, which calls the module and rejects a null result. The static method can also be
 * called with values already resolved, skipping the providers entirely.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides LeaderBoardsController through ScLeaguesModule.provideScTeamScoreboardPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScTeamScoreboardPresenterFactory implements Provider<LeaderBoardsController> {
    /**
     * The module does the construction. A null module only fails when get() first calls through
     * it.
     */
    private final ScLeaguesModule module;
    private final Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider;
    private final Provider<LeaguesApi> leaguesApiProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public ProvideScTeamScoreboardPresenterFactory(ScLeaguesModule module, Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider, Provider<LeaguesApi> leaguesApiProvider, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.salaryCapLeagueRepositoryProvider = salaryCapLeagueRepositoryProvider;
        this.leaguesApiProvider = leaguesApiProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public LeaderBoardsController get() {
        // Each call asks all five providers again, the repository first and the preferences last.
        // An exception at any step means no controller is built.
        return provideScTeamScoreboardPresenter(module, salaryCapLeagueRepositoryProvider.get(), leaguesApiProvider.get(), stringProviderProvider.get(), backgroundExecutorProvider.get(), appPreferencesProvider.get());
    }

    public static ProvideScTeamScoreboardPresenterFactory create(ScLeaguesModule module, Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider, Provider<LeaguesApi> leaguesApiProvider, Provider<StringProvider> stringProviderProvider, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideScTeamScoreboardPresenterFactory(module, salaryCapLeagueRepositoryProvider, leaguesApiProvider, stringProviderProvider, backgroundExecutorProvider, appPreferencesProvider);
    }

    public static LeaderBoardsController provideScTeamScoreboardPresenter(ScLeaguesModule instance, SalaryCapLeagueRepository salaryCapLeagueRepository, LeaguesApi leaguesApi, StringProvider stringProvider, BackgroundExecutor backgroundExecutor, AppPreferences appPreferences) {
        // A null from the module is turned into a NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideScTeamScoreboardPresenter(salaryCapLeagueRepository, leaguesApi, stringProvider, backgroundExecutor, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
