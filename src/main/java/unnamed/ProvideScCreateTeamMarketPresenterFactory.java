/*
 * Supplies a ScMarketPresenter by resolving six dependencies and passing them to
 * ScMarketModule.provideScCreateTeamMarketPresenter. The ApiClient, StringProvider, AppConfig and
 * Gson inputs are the same four types the player stats repository factory uses, and the presenter
 * also gets a BackgroundExecutor and a TeamStateStore. Each get() resolves all six again and calls
 * the module. The static method holds the single null-checked module call.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ScMarketPresenter through ScMarketModule.provideScCreateTeamMarketPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScCreateTeamMarketPresenterFactory implements Provider<ScMarketPresenter> {
    /**
     * Receiver for every module call; it never changes after construction.
     */
    private final ScMarketModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<AppConfig> appConfigProvider;
    /**
     * Uses the fully qualified Gson type, which is the same class the stats repository factory
     * imports.
     */
    private final Provider<com.google.gson.Gson> gsonProvider;
    /**
     * TeamStateStore is the same type the create-team data presenter factory takes; sharing
     * depends only on the provider supplied.
     */
    private final Provider<TeamStateStore> teamStateStoreProvider;

    public ProvideScCreateTeamMarketPresenterFactory(ScMarketModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<ApiClient> apiClientProvider, Provider<StringProvider> stringProviderProvider, Provider<AppConfig> appConfigProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<TeamStateStore> teamStateStoreProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.apiClientProvider = apiClientProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.appConfigProvider = appConfigProvider;
        this.gsonProvider = gsonProvider;
        this.teamStateStoreProvider = teamStateStoreProvider;
    }

    @Override
    public ScMarketPresenter get() {
        // Arguments resolve left to right: executor, api client, strings, config, Gson, then state
        // store. For example, if the config provider throws, the Gson and state store providers
        // are not called and no presenter is built.
        return provideScCreateTeamMarketPresenter(module, backgroundExecutorProvider.get(), apiClientProvider.get(), stringProviderProvider.get(), appConfigProvider.get(), gsonProvider.get(), teamStateStoreProvider.get());
    }

    public static ProvideScCreateTeamMarketPresenterFactory create(ScMarketModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<ApiClient> apiClientProvider, Provider<StringProvider> stringProviderProvider, Provider<AppConfig> appConfigProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<TeamStateStore> teamStateStoreProvider) {
        return new ProvideScCreateTeamMarketPresenterFactory(module, backgroundExecutorProvider, apiClientProvider, stringProviderProvider, appConfigProvider, gsonProvider, teamStateStoreProvider);
    }

    public static ScMarketPresenter provideScCreateTeamMarketPresenter(ScMarketModule instance, BackgroundExecutor backgroundExecutor, ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, com.google.gson.Gson gson, TeamStateStore teamStateStore) {
        // Only the returned presenter is checked; a null result throws a NullPointerException with
        // this message, and the six inputs are passed on without checks.
        return Preconditions.checkNotNull(instance.provideScCreateTeamMarketPresenter(backgroundExecutor, apiClient, stringProvider, appConfig, gson, teamStateStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
