package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides LoginFlowController through SplashModule.provideSplashPresenter on every get();
 * a null result is rejected.
 */
public final class ProvideSplashPresenterFactory implements Provider<LoginFlowController> {
    private final SplashModule module;
    private final Provider<ConfigLoader> configLoaderProvider;
    private final Provider<ConfigSource> configSourceProvider;
    private final Provider<StringProvider> stringProviderProvider;
    private final Provider<AppPreferences> appPreferencesProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    public ProvideSplashPresenterFactory(SplashModule module, Provider<ConfigLoader> configLoaderProvider, Provider<ConfigSource> configSourceProvider, Provider<StringProvider> stringProviderProvider, Provider<AppPreferences> appPreferencesProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        this.module = module;
        this.configLoaderProvider = configLoaderProvider;
        this.configSourceProvider = configSourceProvider;
        this.stringProviderProvider = stringProviderProvider;
        this.appPreferencesProvider = appPreferencesProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public LoginFlowController get() {
        return provideSplashPresenter(module, configLoaderProvider.get(), configSourceProvider.get(), stringProviderProvider.get(), appPreferencesProvider.get(), backgroundExecutorProvider.get());
    }

    public static ProvideSplashPresenterFactory create(SplashModule module, Provider<ConfigLoader> configLoaderProvider, Provider<ConfigSource> configSourceProvider, Provider<StringProvider> stringProviderProvider, Provider<AppPreferences> appPreferencesProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideSplashPresenterFactory(module, configLoaderProvider, configSourceProvider, stringProviderProvider, appPreferencesProvider, backgroundExecutorProvider);
    }

    public static LoginFlowController provideSplashPresenter(SplashModule instance, ConfigLoader configLoader, ConfigSource configSource, StringProvider stringProvider, AppPreferences appPreferences, BackgroundExecutor backgroundExecutor) {
        return Preconditions.checkNotNull(instance.provideSplashPresenter(configLoader, configSource, stringProvider, appPreferences, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
