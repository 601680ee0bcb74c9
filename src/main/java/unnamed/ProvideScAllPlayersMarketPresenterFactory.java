/*
 * Supplies a PlayersMarketInteractor, although the names say presenter, by resolving a
 * BackgroundExecutor, a BaseScRepository, AppPreferences and a ThemeProvider and passing them to
 * ScMarketModule.provideScAllPlayersMarketPresenter. get() performs the lookups and the module
 * call each time. The static method is the shared, null-checked entry point, and create() only
 * wraps the constructor. The repository input has the same type that the player stats repository
 * factory produces.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides PlayersMarketInteractor through ScMarketModule.provideScAllPlayersMarketPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScAllPlayersMarketPresenterFactory implements Provider<PlayersMarketInteractor> {
    /**
     * Reused for every module call; the same ScMarketModule type backs the player cache and
     * create-team factories.
     */
    private final ScMarketModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<BaseScRepository> baseScRepositoryProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<ThemeProvider> themeProviderProvider;

    public ProvideScAllPlayersMarketPresenterFactory(ScMarketModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<BaseScRepository> baseScRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<ThemeProvider> themeProviderProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.baseScRepositoryProvider = baseScRepositoryProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.themeProviderProvider = themeProviderProvider;
    }

    @Override
    public PlayersMarketInteractor get() {
        // The executor, repository, preferences and theme providers are asked in that order. A
        // throw from one skips the later providers and the module call.
        return provideScAllPlayersMarketPresenter(module, backgroundExecutorProvider.get(), baseScRepositoryProvider.get(), appPreferencesProvider.get(), themeProviderProvider.get());
    }

    public static ProvideScAllPlayersMarketPresenterFactory create(ScMarketModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<BaseScRepository> baseScRepositoryProvider, Provider<AppPreferences> appPreferencesProvider, Provider<ThemeProvider> themeProviderProvider) {
        return new ProvideScAllPlayersMarketPresenterFactory(module, backgroundExecutorProvider, baseScRepositoryProvider, appPreferencesProvider, themeProviderProvider);
    }

    public static PlayersMarketInteractor provideScAllPlayersMarketPresenter(ScMarketModule instance, BackgroundExecutor backgroundExecutor, BaseScRepository baseScRepository, AppPreferences appPreferences, ThemeProvider themeProvider) {
        // The interactor returned by the module is checked for null, which would raise a
        // NullPointerException with this message; the inputs are not checked.
        return Preconditions.checkNotNull(instance.provideScAllPlayersMarketPresenter(backgroundExecutor, baseScRepository, appPreferences, themeProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
