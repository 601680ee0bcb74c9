/*
 * Builds a ResultPresenter for injection using the module method provideLeagueListPresenter. The
 * factory keeps the module plus providers for the executor, repository and preferences. get()
 * resolves all three and routes them through the static provideLeagueListPresenter, which also
 * enforces a non-null result. Because no value is kept between calls, each get() produces whatever
 * the module returns at that moment.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ResultPresenter through LeagueSelectionModule.provideLeagueListPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideLeagueListPresenterFactory implements Provider<ResultPresenter> {
    /**
     * Shared across all get() calls; this class never replaces it.
     */
    private final LeagueSelectionModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<CompetitionRepository> competitionRepositoryProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    /**
     * Plain assignment with no validation; nulls fail later in get().
     */
    public ProvideLeagueListPresenterFactory(LeagueSelectionModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.competitionRepositoryProvider = competitionRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public ResultPresenter get() {
        // The executor is fetched first, then the repository and preferences, matching the
        // parameter order of the module method.
        return provideLeagueListPresenter(module, backgroundExecutorProvider.get(), competitionRepositoryProvider.get(), appPreferencesProvider.get());
    }

    /**
     * Static creation path, equivalent to the constructor.
     */
    public static ProvideLeagueListPresenterFactory create(LeagueSelectionModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<CompetitionRepository> competitionRepositoryProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideLeagueListPresenterFactory(module, backgroundExecutorProvider, competitionRepositoryProvider, appPreferencesProvider);
    }

    /**
     * Usable directly when the three dependencies are already at hand; a null from the module
     * raises a NullPointerException with the message shown.
     */
    public static ResultPresenter provideLeagueListPresenter(LeagueSelectionModule instance, BackgroundExecutor backgroundExecutor, CompetitionRepository competitionRepository, AppPreferences appPreferences) {
        return Preconditions.checkNotNull(instance.provideLeagueListPresenter(backgroundExecutor, competitionRepository, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
