package unnamed;

import com.google.gson.Gson;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ConfigLoader through SplashModule.provideStartupRepository on every get();
 * a null result is rejected.
 */
public final class ProvideStartupRepositoryFactory implements Provider<ConfigLoader> {
    private final SplashModule module;
    private final Provider<ConfigSource> configSourceProvider;
    private final Provider<AppConfig> appConfigProvider;
    private final Provider<AuthApi> authApiProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<AppPreferences> appPreferencesProvider;

    public ProvideStartupRepositoryFactory(SplashModule module, Provider<ConfigSource> configSourceProvider, Provider<AppConfig> appConfigProvider, Provider<AuthApi> authApiProvider, Provider<Gson> gsonProvider, Provider<StringProvider> stringProviderProvider, Provider<AppPreferences> appPreferencesProvider) {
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
        return provideStartupRepository(module, configSourceProvider.get(), appConfigProvider.get(), authApiProvider.get(), gsonProvider.get(), stringProviderProvider.get(), appPreferencesProvider.get());
    }

    public static ProvideStartupRepositoryFactory create(SplashModule module, Provider<ConfigSource> configSourceProvider, Provider<AppConfig> appConfigProvider, Provider<AuthApi> authApiProvider, Provider<Gson> gsonProvider, Provider<StringProvider> stringProviderProvider, Provider<AppPreferences> appPreferencesProvider) {
        return new ProvideStartupRepositoryFactory(module, configSourceProvider, appConfigProvider, authApiProvider, gsonProvider, stringProviderProvider, appPreferencesProvider);
    }

    public static ConfigLoader provideStartupRepository(SplashModule instance, ConfigSource configSource, AppConfig appConfig, AuthApi authApi, Gson gson, StringProvider stringProvider, AppPreferences appPreferences) {
        return Preconditions.checkNotNull(instance.provideStartupRepository(configSource, appConfig, authApi, gson, stringProvider, appPreferences), "Cannot return null from a non-@Nullable @Provides method");
    }
}
