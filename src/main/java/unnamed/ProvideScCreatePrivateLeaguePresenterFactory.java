/*
 * Supplies a ClaimPresenter through ScLeaguesModule.provideScCreatePrivateLeaguePresenter,
 * although the names speak of a private-league presenter. It passes a SalaryCapLeagueRepository
 * and a BackgroundExecutor, both resolved on every get(). The static method holds the single
 * null-checked module call.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ClaimPresenter through ScLeaguesModule.provideScCreatePrivateLeaguePresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScCreatePrivateLeaguePresenterFactory implements Provider<ClaimPresenter> {
    /**
     * Receiver for every module call; it is not replaced after construction.
     */
    private final ScLeaguesModule module;
    private final Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    public ProvideScCreatePrivateLeaguePresenterFactory(ScLeaguesModule module, Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        this.module = module;
        this.salaryCapLeagueRepositoryProvider = salaryCapLeagueRepositoryProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public ClaimPresenter get() {
        // Here the repository comes first and the executor second, the reverse of the other
        // presenter factories, and the module expects exactly this order.
        return provideScCreatePrivateLeaguePresenter(module, salaryCapLeagueRepositoryProvider.get(), backgroundExecutorProvider.get());
    }

    public static ProvideScCreatePrivateLeaguePresenterFactory create(ScLeaguesModule module, Provider<SalaryCapLeagueRepository> salaryCapLeagueRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideScCreatePrivateLeaguePresenterFactory(module, salaryCapLeagueRepositoryProvider, backgroundExecutorProvider);
    }

    public static ClaimPresenter provideScCreatePrivateLeaguePresenter(ScLeaguesModule instance, SalaryCapLeagueRepository salaryCapLeagueRepository, BackgroundExecutor backgroundExecutor) {
        // A null ClaimPresenter causes a NullPointerException with this message; the inputs
        // themselves are not checked.
        return Preconditions.checkNotNull(instance.provideScCreatePrivateLeaguePresenter(salaryCapLeagueRepository, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
