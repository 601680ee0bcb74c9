/*
 * Builds a SelectPlayersPresenter on demand from seven dependencies and the stored ScMarketModule,
 * which does the actual construction. The constructor and create only store references, so nothing
 * is resolved until get() runs. Each get() fetches every dependency again and passes them to the
 * static method. The container can also call that static method directly with values it already
 * holds. Whether repeated calls share instances depends on the bound providers, not on this class.
 */
package unnamed;

import com.google.gson.Gson;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides SelectPlayersPresenter through ScMarketModule.provideScCreateTeamSelectPlayersPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideScCreateTeamSelectPlayersPresenterFactory implements Provider<SelectPlayersPresenter> {
    /**
     * The module is never null-checked here, so a null module shows up as a NullPointerException
     * on the first get() rather than at construction.
     */
    private final ScMarketModule module;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;
    private final Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider;
    private final Provider<TeamStateStore> teamStateStoreProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<Gson> gsonProvider;

    public ProvideScCreateTeamSelectPlayersPresenterFactory(ScMarketModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider, Provider<TeamStateStore> teamStateStoreProvider, Provider<ApiClient> apiClientProvider, Provider<StringProvider> stringProviderProvider, Provider<AppConfig> appConfigProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
        this.salaryCapTeamManagerProvider = salaryCapTeamManagerProvider;
        this.teamStateStoreProvider = teamStateStoreProvider;
        this.apiClientProvider = apiClientProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.appConfigProvider = appConfigProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SelectPlayersPresenter get() {
        // Java evaluates arguments left to right, so the providers are queried in field order. If
        // one throws, the later ones are never asked and no presenter is built.
        return provideScCreateTeamSelectPlayersPresenter(module, backgroundExecutorProvider.get(), salaryCapTeamManagerProvider.get(), teamStateStoreProvider.get(), apiClientProvider.get(), stringProviderProvider.get(), appConfigProvider.get(), gsonProvider.get());
    }

    /**
     * Static twin of the constructor, taking the same arguments in the same order.
     */
    public static ProvideScCreateTeamSelectPlayersPresenterFactory create(ScMarketModule module, Provider<BackgroundExecutor> backgroundExecutorProvider, Provider<SalaryCapTeamManager> salaryCapTeamManagerProvider, Provider<TeamStateStore> teamStateStoreProvider, Provider<ApiClient> apiClientProvider, Provider<StringProvider> stringProviderProvider, Provider<AppConfig> appConfigProvider, Provider<Gson> gsonProvider) {
        return new ProvideScCreateTeamSelectPlayersPresenterFactory(module, backgroundExecutorProvider, salaryCapTeamManagerProvider, teamStateStoreProvider, apiClientProvider, stringProviderProvider, appConfigProvider, gsonProvider);
    }

    public static SelectPlayersPresenter provideScCreateTeamSelectPlayersPresenter(ScMarketModule instance, BackgroundExecutor backgroundExecutor, SalaryCapTeamManager salaryCapTeamManager, TeamStateStore teamStateStore, ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, Gson gson) {
        // If the module returns null, checkNotNull throws a NullPointerException carrying the
        // message below instead of letting the null reach the caller.
        return Preconditions.checkNotNull(instance.provideScCreateTeamSelectPlayersPresenter(backgroundExecutor, salaryCapTeamManager, teamStateStore, apiClient, stringProvider, appConfig, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
