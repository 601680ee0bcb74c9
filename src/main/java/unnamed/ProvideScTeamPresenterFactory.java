package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ScTeamPresenter through ScTeamModule.provideScTeamPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScTeamPresenterFactory implements Provider<ScTeamPresenter> {
    private final ScTeamModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<ScDataStore> scDataStoreProvider;
    private final Provider<StatsController> statsControllerProvider;
    private final Provider<ConfigProvider> configProviderProvider;

    public ProvideScTeamPresenterFactory(ScTeamModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<ApiClient> apiClientProvider, Provider<AppConfig> appConfigProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<ScDataStore> scDataStoreProvider, Provider<StatsController> statsControllerProvider, Provider<ConfigProvider> configProviderProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.salaryCapTeamManagerProvider = salaryCapTeamManagerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.apiClientProvider = apiClientProvider;
        this.appConfigProvider = appConfigProvider;
        this.gsonProvider = gsonProvider;
        this.scDataStoreProvider = scDataStoreProvider;
        this.statsControllerProvider = statsControllerProvider;
        this.configProviderProvider = configProviderProvider;
    }

    @Override
    public ScTeamPresenter get() {
        return provideScTeamPresenter(module, backgroundExecutorProvider.get(), stringProviderProvider.get(), salaryCapTeamManagerProvider.get(), appPreferencesProvider.get(), apiClientProvider.get(), appConfigProvider.get(), gsonProvider.get(), scDataStoreProvider.get(), statsControllerProvider.get(), configProviderProvider.get());
    }

    public static ProvideScTeamPresenterFactory create(ScTeamModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<StringProvider> stringProviderProvider, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<ApiClient> apiClientProvider, Provider<AppConfig> appConfigProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<ScDataStore> scDataStoreProvider, Provider<StatsController> statsControllerProvider, Provider<ConfigProvider> configProviderProvider) {
        return new ProvideScTeamPresenterFactory(module, backgroundExecutorProvider, stringProviderProvider, salaryCapTeamManagerProvider, appPreferencesProvider, apiClientProvider, appConfigProvider, gsonProvider, scDataStoreProvider, statsControllerProvider, configProviderProvider);
    }

    public static ScTeamPresenter provideScTeamPresenter(ScTeamModule instance, BackgroundExecutor backgroundExecutor, StringProvider stringProvider, SalaryCapTeamManager salaryCapTeamManager, AppPreferences appPreferences, ApiClient apiClient, AppConfig appConfig, com.google.gson.Gson gson, ScDataStore scDataStore, StatsController statsController, ConfigProvider configProvider) {
        return Preconditions.checkNotNull(instance.provideScTeamPresenter(backgroundExecutor, stringProvider, salaryCapTeamManager, appPreferences, apiClient, appConfig, gson, scDataStore, statsController, configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
