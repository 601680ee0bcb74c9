package unnamed;

import com.google.gson.Gson;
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
    private final Provider<Gson> gsonProvider;

    public ProvideScMarketRepositoryFactory(PlayerModule module, Provider<ApiClient> apiClientProvider, Provider<StringProvider> stringProviderProvider, Provider<AppConfig> appConfigProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.appConfigProvider = appConfigProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public BaseScRepository get() {
        return provideScMarketRepository(module, apiClientProvider.get(), stringProviderProvider.get(), appConfigProvider.get(), gsonProvider.get());
    }

    public static ProvideScMarketRepositoryFactory create(PlayerModule module, Provider<ApiClient> apiClientProvider, Provider<StringProvider> stringProviderProvider, Provider<AppConfig> appConfigProvider, Provider<Gson> gsonProvider) {
        return new ProvideScMarketRepositoryFactory(module, apiClientProvider, stringProviderProvider, appConfigProvider, gsonProvider);
    }

    public static BaseScRepository provideScMarketRepository(PlayerModule instance, ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, Gson gson) {
        return Preconditions.checkNotNull(instance.provideScMarketRepository(apiClient, stringProvider, appConfig, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
