/*
 * Assembles a ScTeamSubsBenchPresenter from nine dependencies through
 * ScTeamModule.provideScTeamSubsBenchPresenter. The constructor and create store the module and
 * the nine providers without calling any of them. On each get() every provider is resolved once,
 * in field order, and the results go to the static method, which makes the module call and rejects
 * a null result. Because the static method's parameter list mirrors the module method, a change to
 * the module's signature must be carried through the constructor, create, get() and the static
 * method alike.
 */
package unnamed;

import com.google.gson.Gson;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ScTeamSubsBenchPresenter through ScTeamModule.provideScTeamSubsBenchPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScTeamSubsBenchPresenterFactory implements Provider<ScTeamSubsBenchPresenter> {
    /**
     * Stored but never null-checked. A null module fails with NullPointerException the first time
     * get() calls through it.
     */
    private final ScTeamModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<ScDataStore> scDataStoreProvider;
    private final Provider<StatsController> statsControllerProvider;
    private final Provider<ConfigProvider> configProviderProvider;
    private final Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider;

    /**
     * Keeps the providers themselves rather than their values, so each dependency is resolved
     * lazily and again on every get().
     */
    public ProvideScTeamSubsBenchPresenterFactory(ScTeamModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<ApiClient> apiClientProvider, Provider<StringProvider> stringProviderProvider, Provider<AppConfig> appConfigProvider, Provider<Gson> gsonProvider, Provider<ScDataStore> scDataStoreProvider, Provider<StatsController> statsControllerProvider, Provider<ConfigProvider> configProviderProvider, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.apiClientProvider = apiClientProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.appConfigProvider = appConfigProvider;
        this.gsonProvider = gsonProvider;
        this.scDataStoreProvider = scDataStoreProvider;
        this.statsControllerProvider = statsControllerProvider;
        this.configProviderProvider = configProviderProvider;
        this.salaryCapTeamManagerProvider = salaryCapTeamManagerProvider;
    }

    @Override
    public ScTeamSubsBenchPresenter get() {
        // Evaluation runs left to right, so the executor is fetched first and the team manager
        // last. If any provider throws, the remaining providers and the module are not called.
        return provideScTeamSubsBenchPresenter(module, backgroundExecutorProvider.get(), apiClientProvider.get(), stringProviderProvider.get(), appConfigProvider.get(), gsonProvider.get(), scDataStoreProvider.get(), statsControllerProvider.get(), configProviderProvider.get(), salaryCapTeamManagerProvider.get());
    }

    /**
     * Same effect as the constructor, offered as a static entry point with the identical argument
     * list.
     */
    public static ProvideScTeamSubsBenchPresenterFactory create(ScTeamModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<ApiClient> apiClientProvider, Provider<StringProvider> stringProviderProvider, Provider<AppConfig> appConfigProvider, Provider<Gson> gsonProvider, Provider<ScDataStore> scDataStoreProvider, Provider<StatsController> statsControllerProvider, Provider<ConfigProvider> configProviderProvider, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider) {
        return new ProvideScTeamSubsBenchPresenterFactory(module, backgroundExecutorProvider, apiClientProvider, stringProviderProvider, appConfigProvider, gsonProvider, scDataStoreProvider, statsControllerProvider, configProviderProvider, salaryCapTeamManagerProvider);
    }

    public static ScTeamSubsBenchPresenter provideScTeamSubsBenchPresenter(ScTeamModule instance, BackgroundExecutor backgroundExecutor, ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, Gson gson, ScDataStore scDataStore, StatsController statsController, ConfigProvider configProvider, SalaryCapTeamManager salaryCapTeamManager) {
        // If the module returns null, checkNotNull throws NullPointerException with the message
        // below instead of returning.
        return Preconditions.checkNotNull(instance.provideScTeamSubsBenchPresenter(backgroundExecutor, apiClient, stringProvider, appConfig, gson, scDataStore, statsController, configProvider, salaryCapTeamManager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
