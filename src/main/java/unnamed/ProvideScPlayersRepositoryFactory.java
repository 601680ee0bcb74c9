package unnamed;

import com.google.gson.Gson;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides BaseScRepository through PlayerModule.provideScPlayersRepository on every get();
 * a null result is rejected.
 */
public final class ProvideScPlayersRepositoryFactory implements Provider<BaseScRepository> {
    private final PlayerModule module;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<Gson> gsonProvider;

    public ProvideScPlayersRepositoryFactory(PlayerModule module, Provider<ApiClient> apiClientProvider, Provider<StringProvider> stringProviderProvider, Provider<AppConfig> appConfigProvider, Provider<Gson> gsonProvider) {
        this.module = module;
        this.apiClientProvider = apiClientProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.appConfigProvider = appConfigProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public BaseScRepository get() {
        return provideScPlayersRepository(module, apiClientProvider.get(), stringProviderProvider.get(), appConfigProvider.get(), gsonProvider.get());
    }

    public static ProvideScPlayersRepositoryFactory create(PlayerModule module, Provider<ApiClient> apiClientProvider, Provider<StringProvider> stringProviderProvider, Provider<AppConfig> appConfigProvider, Provider<Gson> gsonProvider) {
        return new ProvideScPlayersRepositoryFactory(module, apiClientProvider, stringProviderProvider, appConfigProvider, gsonProvider);
    }

    public static BaseScRepository provideScPlayersRepository(PlayerModule instance, ApiClient apiClient, StringProvider stringProvider, AppConfig appConfig, Gson gson) {
        return Preconditions.checkNotNull(instance.provideScPlayersRepository(apiClient, stringProvider, appConfig, gson), "Cannot return null from a non-@Nullable @Provides method");
    }
}
