package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides PublicLeaguesPresenter through ScLeaguesModule.provideScLeagueDetailPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScLeagueDetailPresenterFactory implements Provider<PublicLeaguesPresenter> {
    private final ScLeaguesModule module;
    private final Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    public ProvideScLeagueDetailPresenterFactory(ScLeaguesModule module, Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        this.module = module;
        this.salaryCapLeagueRepositoryProvider = salaryCapLeagueRepositoryProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public PublicLeaguesPresenter get() {
        return provideScLeagueDetailPresenter(module, salaryCapLeagueRepositoryProvider.get(), backgroundExecutorProvider.get());
    }

    public static ProvideScLeagueDetailPresenterFactory create(ScLeaguesModule module, Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideScLeagueDetailPresenterFactory(module, salaryCapLeagueRepositoryProvider, backgroundExecutorProvider);
    }

    public static PublicLeaguesPresenter provideScLeagueDetailPresenter(ScLeaguesModule instance, SalaryCapLeagueRepository salaryCapLeagueRepository, BackgroundExecutor backgroundExecutor) {
        return Preconditions.checkNotNull(instance.provideScLeagueDetailPresenter(salaryCapLeagueRepository, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
