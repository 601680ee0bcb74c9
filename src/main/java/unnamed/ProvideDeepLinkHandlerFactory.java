/*
 * Builds a DeepLinkHandler2 from AppModule with five inputs (Context, ConfigProvider, AuthService,
 * ConfigStore, DeepLinkHandlerRegistry) resolved from their Providers whenever get() runs.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DeepLinkHandler2 through AppModule.provideDeepLinkHandler2 on every get();
 * a null result is rejected.
 */
public final class ProvideDeepLinkHandlerFactory implements Provider<DeepLinkHandler2> {
    /**
     * Module whose provideDeepLinkHandler2 builds the handler; the five provider fields supply its
     * arguments in order.
     */
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ConfigProvider> configProviderProvider;
    /**
     * Resolving this may in turn run SignInModule.provideAuthRepository and its four lookups,
     * depending on how this provider is wired.
     */
    private final Provider<AuthService> authServiceProvider;
    private final Provider<ConfigStore> configStoreProvider;
    private final Provider<DeepLinkHandlerRegistry> deepLinkHandlerRegistryProvider;

    /**
     * All six references are stored without checks; a missing binding becomes a
     * NullPointerException only inside get().
     */
    public ProvideDeepLinkHandlerFactory(AppModule module, Provider<Context> contextProvider, Provider<ConfigProvider> configProviderProvider, Provider<AuthService> authServiceProvider, Provider<ConfigStore> configStoreProvider, Provider<DeepLinkHandlerRegistry> deepLinkHandlerRegistryProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProviderProvider = configProviderProvider;
        this.authServiceProvider = authServiceProvider;
        this.configStoreProvider = configStoreProvider;
        this.deepLinkHandlerRegistryProvider = deepLinkHandlerRegistryProvider;
    }

    @Override
    public DeepLinkHandler2 get() {
        // Java evaluates these arguments left to right: Context, ConfigProvider, AuthService,
        // ConfigStore, then DeepLinkHandlerRegistry. If, say, the AuthService provider throws,
        // ConfigStore and the registry are never fetched and the module is not called. Every get()
        // repeats all five lookups because this class caches nothing.
        return provideDeepLinkHandler(module, contextProvider.get(), configProviderProvider.get(), authServiceProvider.get(), configStoreProvider.get(), deepLinkHandlerRegistryProvider.get());
    }

    public static ProvideDeepLinkHandlerFactory create(AppModule module, Provider<Context> contextProvider, Provider<ConfigProvider> configProviderProvider, Provider<AuthService> authServiceProvider, Provider<ConfigStore> configStoreProvider, Provider<DeepLinkHandlerRegistry> deepLinkHandlerRegistryProvider) {
        return new ProvideDeepLinkHandlerFactory(module, contextProvider, configProviderProvider, authServiceProvider, configStoreProvider, deepLinkHandlerRegistryProvider);
    }

    /**
     * The call goes to provideDeepLinkHandler2; a null result throws NullPointerException with the
     * given message, so callers never receive null.
     */
    public static DeepLinkHandler2 provideDeepLinkHandler(AppModule instance, Context context, ConfigProvider configProvider, AuthService authService, ConfigStore configStore, DeepLinkHandlerRegistry deepLinkHandlerRegistry) {
        return Preconditions.checkNotNull(instance.provideDeepLinkHandler2(context, configProvider, authService, configStore, deepLinkHandlerRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
