/*
 * Supplies a PlayerStatsPresenter by pulling a BackgroundExecutor and a BaseScRepository from
 * their providers and handing both to PlayerModule.providePlayerStatsPresenter on each get(). The
 * static method holds the shared null-checked call, so get() and direct callers behave the same.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides PlayerStatsPresenter through PlayerModule.providePlayerStatsPresenter on every get();
 * a null result is rejected.
 */
public final class ProvidePlayerStatsPresenterFactory implements Provider<PlayerStatsPresenter> {
    /**
     * Same PlayerModule type that the player card and stats repository factories here delegate to.
     */
    private final PlayerModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<BaseScRepository> baseScRepositoryProvider;

    public ProvidePlayerStatsPresenterFactory(PlayerModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<BaseScRepository> baseScRepositoryProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.baseScRepositoryProvider = baseScRepositoryProvider;
    }

    @Override
    public PlayerStatsPresenter get() {
        // The executor provider is asked first, then the repository provider; neither result is
        // kept after the call.
        return providePlayerStatsPresenter(module, backgroundExecutorProvider.get(), baseScRepositoryProvider.get());
    }

    public static ProvidePlayerStatsPresenterFactory create(PlayerModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<BaseScRepository> baseScRepositoryProvider) {
        return new ProvidePlayerStatsPresenterFactory(module, backgroundExecutorProvider, baseScRepositoryProvider);
    }

    public static PlayerStatsPresenter providePlayerStatsPresenter(PlayerModule instance, BackgroundExecutor backgroundExecutor, BaseScRepository baseScRepository) {
        // The result is rejected with a NullPointerException if the module returns null.
        return Preconditions.checkNotNull(instance.providePlayerStatsPresenter(backgroundExecutor, baseScRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
