/*
 * Creates a ScTransfersConfirmPresenter through ScTeamModule from a BackgroundExecutor and a
 * SalaryCapTeamManager. Both are kept as providers and resolved only when get() is called. They
 * are then passed to the static method, which makes the module call and the null check. create and
 * the constructor are equivalent.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ScTransfersConfirmPresenter through ScTeamModule.provideScTransfersConfirmPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScTransfersConfirmPresenterFactory implements Provider<ScTransfersConfirmPresenter> {
    private final ScTeamModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider;

    public ProvideScTransfersConfirmPresenterFactory(ScTeamModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.salaryCapTeamManagerProvider = salaryCapTeamManagerProvider;
    }

    @Override
    public ScTransfersConfirmPresenter get() {
        // Resolves both providers again on each call, executor first. A failure in the executor
        // provider means the team manager is never requested.
        return provideScTransfersConfirmPresenter(module, backgroundExecutorProvider.get(), salaryCapTeamManagerProvider.get());
    }

    public static ProvideScTransfersConfirmPresenterFactory create(ScTeamModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider) {
        return new ProvideScTransfersConfirmPresenterFactory(module, backgroundExecutorProvider, salaryCapTeamManagerProvider);
    }

    public static ScTransfersConfirmPresenter provideScTransfersConfirmPresenter(ScTeamModule instance, BackgroundExecutor backgroundExecutor, SalaryCapTeamManager salaryCapTeamManager) {
        // checkNotNull turns a null from the module into a NullPointerException carrying the
        // message below.
        return Preconditions.checkNotNull(instance.provideScTransfersConfirmPresenter(backgroundExecutor, salaryCapTeamManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
