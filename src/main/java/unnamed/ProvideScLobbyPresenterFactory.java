/*
 * Supplies a ScLobbyPresenter that ScLeaguesModule builds from a SalaryCapLeagueRepository and a
 * BackgroundExecutor. Both dependencies are resolved lazily, each time get() is called, and
 * forwarded to the static method that makes the module call and the null check. create and the
 * constructor are interchangeable and keep references only.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ScLobbyPresenter through ScLeaguesModule.provideScLobbyPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScLobbyPresenterFactory implements Provider<ScLobbyPresenter> {
    private final ScLeaguesModule module;
    private final Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    public ProvideScLobbyPresenterFactory(ScLeaguesModule module, Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        this.module = module;
        this.salaryCapLeagueRepositoryProvider = salaryCapLeagueRepositoryProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public ScLobbyPresenter get() {
        // The repository provider is asked before the executor provider, so an exception from the
        // first stops the second from being queried.
        return provideScLobbyPresenter(module, salaryCapLeagueRepositoryProvider.get(), backgroundExecutorProvider.get());
    }

    public static ProvideScLobbyPresenterFactory create(ScLeaguesModule module, Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideScLobbyPresenterFactory(module, salaryCapLeagueRepositoryProvider, backgroundExecutorProvider);
    }

    public static ScLobbyPresenter provideScLobbyPresenter(ScLeaguesModule instance, SalaryCapLeagueRepository salaryCapLeagueRepository, BackgroundExecutor backgroundExecutor) {
        // Throws NullPointerException with the message below when the module returns null, so
        // callers never receive a null presenter.
        return Preconditions.checkNotNull(instance.provideScLobbyPresenter(salaryCapLeagueRepository, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
