/*
 * Produces a BaseScRepository through PlayerModule.provideScMarketRepository from five
 * dependencies resolved on every get(). The constructor only stores the module and providers.
 * get() unwraps them in field order and delegates to the static method, which makes the module
 * call and rejects null. ProvideScPlayersRepositoryFactory takes the same inputs in the same order
 * but calls provideScPlayersRepository, so the factory a binding is wired to decides which module
 * method builds the repository.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides BaseScRepository through PlayerModule.provideScMarketRepository on every get();
 * a null result is rejected.
 */
public final class ProvideScMarketRepositoryFactory implements Provider<BaseScRepository> {
    private final PlayerModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<com.google.gson.Gson> gsonProvider;
    private final Provider<TeamStateStore> teamStateStoreProvider;

    public ProvideScMarketRepositoryFactory(PlayerModule module, Provider<ApiClient> apiClientProvider, Provider<StringProvider> stringProviderProvider, Provider<AppConfig> appConfigProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<TeamStateStore> teamStateStoreProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.appConfigProvider = appConfigProvider;
        this.gsonProvider = gsonProvider;
        this.teamStateStoreProvider = teamStateStoreProvider;
    }

    @Override
    public BaseScRepository get() {
        // Nothing is cached: each call queries all five providers, and an exception from any of
        // them ends the call before the module is reached.
        return provideScMarketRepository(module, apiClientProvider.get(), stringProviderProvider.get(), appConfigProvider.get(), gsonProvider.get(), teamStateStoreProvider.get());
    }

    public static ProvideScMarketRepositoryFactory create(PlayerModule module, Provider<ApiClient> apiClientProvider, Provider<StringProvider> stringProviderProvider, Provider<AppConfig> appConfigProvider, Provider<com.google.gson.Gson> gsonProvider, Provider<TeamStateStore> teamStateStoreProvider) {
        return new ProvideScMarketRepositoryFactory(module, apiClientProvider, stringProviderProvider, appConfigProvider, gsonProvider, teamStateStoreProvider);
    }

    public static BaseScRepository provideScMarketRepository(PlayerModule instance, ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, com.google.gson.Gson gson, TeamStateStore teamStateStore) {
        // A null module result becomes a NullPointerException with the message below.
        return Preconditions.checkNotNull(instance.provideScMarketRepository(apiClient, stringProvider, appConfig, gson, teamStateStore), "Cannot return null from a non-@Nullable @Provides method");
    }
}
