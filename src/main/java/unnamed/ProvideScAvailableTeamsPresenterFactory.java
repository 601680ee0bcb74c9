/*
 * Supplies a ScAvailableTeamsPresenter by taking a BackgroundExecutor and a ScTeamsRepository from
 * their providers and passing them to ScAvailableTeamsModule.provideScAvailableTeamsPresenter.
 * Every get() repeats both lookups and the module call. The static method lets callers with
 * resolved values reach the same null-checked call.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ScAvailableTeamsPresenter through ScAvailableTeamsModule.provideScAvailableTeamsPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScAvailableTeamsPresenterFactory implements Provider<ScAvailableTeamsPresenter> {
    /**
     * Held for the factory's lifetime as the receiver of every module call.
     */
    private final ScAvailableTeamsModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<ScTeamsRepository> scTeamsRepositoryProvider;

    public ProvideScAvailableTeamsPresenterFactory(ScAvailableTeamsModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<ScTeamsRepository> scTeamsRepositoryProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.scTeamsRepositoryProvider = scTeamsRepositoryProvider;
    }

    @Override
    public ScAvailableTeamsPresenter get() {
        // The executor is resolved before the repository; if the executor provider throws, the
        // repository is never requested.
        return provideScAvailableTeamsPresenter(module, backgroundExecutorProvider.get(), scTeamsRepositoryProvider.get());
    }

    public static ProvideScAvailableTeamsPresenterFactory create(ScAvailableTeamsModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<ScTeamsRepository> scTeamsRepositoryProvider) {
        return new ProvideScAvailableTeamsPresenterFactory(module, backgroundExecutorProvider, scTeamsRepositoryProvider);
    }

    public static ScAvailableTeamsPresenter provideScAvailableTeamsPresenter(ScAvailableTeamsModule instance, BackgroundExecutor backgroundExecutor, ScTeamsRepository scTeamsRepository) {
        // Rejects a null presenter with a NullPointerException carrying this message.
        return Preconditions.checkNotNull(instance.provideScAvailableTeamsPresenter(backgroundExecutor, scTeamsRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
