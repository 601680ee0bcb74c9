package unnamed;

import com.google.gson.Gson;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides SalaryCapTeamManager through ScMarketModule.provideScTeamRepository on every get();
 * a null result is rejected.
 */
public final class ProvideScTeamRepositoryFactory implements Provider<SalaryCapTeamManager> {
    private final ScMarketModule module;
    private final Provider<SalaryCapApi> salaryCapApiProvider;
    private final Provider<TeamStateStore> teamStateStoreProvider;
    private final Provider<ScDataStore> scDataStoreProvider;
    private final Provider<StatsController> statsControllerProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<TransferStateStore> transferStateStoreProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<Gson> gsonProvider;

    public ProvideScTeamRepositoryFactory(ScMarketModule module, Provider<SalaryCapApi> salaryCapApiProvider, Provider<TeamStateStore> teamStateStoreProvider, Provider<ScDataStore> scDataStoreProvider, Provider<StatsController> statsControllerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider, Provider<TransferStateStore> transferStateStoreProvider, Provider<AppConfig> appConfigProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.salaryCapApiProvider = salaryCapApiProvider;
        this.teamStateStoreProvider = teamStateStoreProvider;
        this.scDataStoreProvider = scDataStoreProvider;
        this.statsControllerProvider = statsControllerProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.transferStateStoreProvider = transferStateStoreProvider;
        this.appConfigProvider = appConfigProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public SalaryCapTeamManager get() {
        return provideScTeamRepository(module, salaryCapApiProvider.get(), teamStateStoreProvider.get(), scDataStoreProvider.get(), statsControllerProvider.get(), appPreferencesProvider.get(), stringProviderProvider.get(), transferStateStoreProvider.get(), appConfigProvider.get(), gsonProvider.get());
    }

    public static ProvideScTeamRepositoryFactory create(ScMarketModule module, Provider<SalaryCapApi> salaryCapApiProvider, Provider<TeamStateStore> teamStateStoreProvider, Provider<ScDataStore> scDataStoreProvider, Provider<StatsController> statsControllerProvider, Provider<AppPreferences> appPreferencesProvider, Provider<StringProvider> stringProviderProvider, Provider<TransferStateStore> transferStateStoreProvider, Provider<AppConfig> appConfigProvider, Provider<Gson> gsonProvider) {
        return new ProvideScTeamRepositoryFactory(module, salaryCapApiProvider, teamStateStoreProvider, scDataStoreProvider, statsControllerProvider, appPreferencesProvider, stringProviderProvider, transferStateStoreProvider, appConfigProvider, gsonProvider);
    }

    public static SalaryCapTeamManager provideScTeamRepository(ScMarketModule instance, SalaryCapApi salaryCapApi, TeamStateStore teamStateStore, ScDataStore scDataStore, StatsController statsController, AppPreferences appPreferences, StringProvider stringProvider, TransferStateStore transferStateStore, AppConfig appConfig, Gson gson) {
        return Preconditions.checkNotNull(instance.provideScTeamRepository(salaryCapApi, teamStateStore, scDataStore, statsController, appPreferences, stringProvider, transferStateStore, appConfig, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
