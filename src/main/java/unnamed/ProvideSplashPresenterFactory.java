/*
 * Yields LoginFlowController instances by calling provideSplashPresenter on a SplashModule. Each
 * get() resolves ConfigLoader, PremiumConfigRepository and BackgroundExecutor through their
 * Providers and passes them to the static method of the same name. That method delegates to the
 * module. Nothing is cached, so each get() reaches the module again.
 */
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
    private final Provider<PremiumConfigRepository> premiumConfigRepositoryProvider;
    private final Provider<BackgroundExecutor> backgroundExecutorProvider;

    public ProvideSplashPresenterFactory(SplashModule module, Provider<ConfigLoader> configLoaderProvider, Provider<PremiumConfigRepository> premiumConfigRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        this.module = module;
        this.configLoaderProvider = configLoaderProvider;
        this.premiumConfigRepositoryProvider = premiumConfigRepositoryProvider;
        this.backgroundExecutorProvider = backgroundExecutorProvider;
    }

    @Override
    public LoginFlowController get() {
        // The config loader is resolved first and the executor last. A failure in any Provider
        // stops get() before the module is called.
        return provideSplashPresenter(module, configLoaderProvider.get(), premiumConfigRepositoryProvider.get(), backgroundExecutorProvider.get());
    }

    public static ProvideSplashPresenterFactory create(SplashModule module, Provider<ConfigLoader> configLoaderProvider, Provider<PremiumConfigRepository> premiumConfigRepositoryProvider, Provider<BackgroundExecutor> backgroundExecutorProvider) {
        return new ProvideSplashPresenterFactory(module, configLoaderProvider, premiumConfigRepositoryProvider, backgroundExecutorProvider);
    }

    public static LoginFlowController provideSplashPresenter(SplashModule instance, ConfigLoader configLoader, PremiumConfigRepository premiumConfigRepository, BackgroundExecutor backgroundExecutor) {
        // The module's provideSplashPresenter supplies the LoginFlowController. If it returns
        // null, checkNotNull throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSplashPresenter(configLoader, premiumConfigRepository, backgroundExecutor), "Cannot return null from a non-@Nullable @Provides method");
    }
}
