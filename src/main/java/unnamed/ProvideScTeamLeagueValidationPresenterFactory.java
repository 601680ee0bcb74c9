package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides LeagueQuitPresenter through ScLeaguesModule.provideScTeamLeagueValidationPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScTeamLeagueValidationPresenterFactory implements Provider<LeagueQuitPresenter> {
    private final ScLeaguesModule module;
    private final Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    public ProvideScTeamLeagueValidationPresenterFactory(ScLeaguesModule module, Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        this.module = module;
        this.salaryCapLeagueRepositoryProvider = salaryCapLeagueRepositoryProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public LeagueQuitPresenter get() {
        return provideScTeamLeagueValidationPresenter(module, salaryCapLeagueRepositoryProvider.get(), backgroundExecutorProvider.get());
    }

    public static ProvideScTeamLeagueValidationPresenterFactory create(ScLeaguesModule module, Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideScTeamLeagueValidationPresenterFactory(module, salaryCapLeagueRepositoryProvider, backgroundExecutorProvider);
    }

    public static LeagueQuitPresenter provideScTeamLeagueValidationPresenter(ScLeaguesModule instance, SalaryCapLeagueRepository salaryCapLeagueRepository, BackgroundExecutor backgroundExecutor) {
        return Preconditions.checkNotNull(instance.provideScTeamLeagueValidationPresenter(salaryCapLeagueRepository, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
