package unnamed;

import com.google.gson.Gson;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ConfigLoader through SplashModule.provideInitialConfigRepository on every get();
 * a null result is rejected.
 */
public final class ProvideInitialConfigRepositoryFactory implements Provider<ConfigLoader> {
    private final SplashModule module;
    private final Provider<ConfigSource> configSourceProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<AuthApi> authApiProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public ProvideInitialConfigRepositoryFactory(SplashModule module, Provider<ConfigSource> configSourceProvider, Provider<AppConfig> appConfigProvider, Provider<AuthApi> authApiProvider, Provider<Gson> gsonProvider, Provider<StringProvider> stringProviderProvider, Provider<AppPreferences> appPreferencesProvider) {
        this.module = module;
        this.configSourceProvider = configSourceProvider;
        this.appConfigProvider = appConfigProvider;
        this.authApiProvider = authApiProvider;
        this.gsonProvider = gsonProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.appPreferencesProvider = appPreferencesProvider;
    }

    @Override
    public ConfigLoader get() {
        return provideInitialConfigRepository(module, configSourceProvider.get(), appConfigProvider.get(), authApiProvider.get(), gsonProvider.get(), stringProviderProvider.get(), appPreferencesProvider.get());
    }

    public static ProvideInitialConfigRepositoryFactory create(SplashModule module, Provider<ConfigSource> configSourceProvider, Provider<AppConfig> appConfigProvider, Provider<AuthApi> authApiProvider, Provider<Gson> gsonProvider, Provider<StringProvider> stringProviderProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideInitialConfigRepositoryFactory(module, configSourceProvider, appConfigProvider, authApiProvider, gsonProvider, stringProviderProvider, appPreferencesProvider);
    }

    public static ConfigLoader provideInitialConfigRepository(SplashModule instance, ConfigSource configSource, AppConfig appConfig, AuthApi authApi, Gson gson, StringProvider stringProvider, AppPreferences appPreferences) {
        return Preconditions.checkNotNull(instance.provideInitialConfigRepository(configSource, appConfig, authApi, gson, stringProvider, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
