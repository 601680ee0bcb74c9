package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides PrivateLeaguePresenter through ScLeaguesModule.provideScPrivateLeagueJoinPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScPrivateLeagueJoinPresenterFactory implements Provider<PrivateLeaguePresenter> {
    private final ScLeaguesModule module;
    private final Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    public ProvideScPrivateLeagueJoinPresenterFactory(ScLeaguesModule module, Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        this.module = module;
        this.salaryCapLeagueRepositoryProvider = salaryCapLeagueRepositoryProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public PrivateLeaguePresenter get() {
        return provideScPrivateLeagueJoinPresenter(module, salaryCapLeagueRepositoryProvider.get(), backgroundExecutorProvider.get());
    }

    public static ProvideScPrivateLeagueJoinPresenterFactory create(ScLeaguesModule module, Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideScPrivateLeagueJoinPresenterFactory(module, salaryCapLeagueRepositoryProvider, backgroundExecutorProvider);
    }

    public static PrivateLeaguePresenter provideScPrivateLeagueJoinPresenter(ScLeaguesModule instance, SalaryCapLeagueRepository salaryCapLeagueRepository, BackgroundExecutor backgroundExecutor) {
        return Preconditions.checkNotNull(instance.provideScPrivateLeagueJoinPresenter(salaryCapLeagueRepository, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
