/*
 * Provider for DeepLinkHandler2 that holds the module and five dependency providers. On every
 * get() it resolves all five and passes them to the module in a fixed order: context,
 * ConfigProvider, AuthService, ConfigStore, DeepLinkHandlerRegistry. The result must be non-null,
 * or get() throws NullPointerException. create() is only a static shortcut for the constructor.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ModuleProviderFactory implements Provider {
    private final DeepLinkModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ConfigProvider> configProvider;
    /**
     * Despite its name, this field supplies AuthService.
     */
    private final Provider<AuthService> appConfigProvider;
    /**
     * Supplies the ConfigStore argument.
     */
    private final Provider<ConfigStore> sourceProvider;
    /**
     * Supplies the DeepLinkHandlerRegistry argument.
     */
    private final Provider<DeepLinkHandlerRegistry> otherSourceProvider;

    public ModuleProviderFactory(DeepLinkModule module, Provider<Context> contextProvider,
                                 Provider<ConfigProvider> configProvider,
                                 Provider<AuthService> appConfigProvider,
                                 Provider<ConfigStore> sourceProvider,
                                 Provider<DeepLinkHandlerRegistry> otherSourceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.appConfigProvider = appConfigProvider;
        this.sourceProvider = sourceProvider;
        this.otherSourceProvider = otherSourceProvider;
    }

    public static ModuleProviderFactory create(DeepLinkModule module, 
                                              Provider<Context> contextProvider,
                                              Provider<ConfigProvider> configProvider,
                                              Provider<AuthService> appConfigProvider,
                                              Provider<ConfigStore> sourceProvider,
                                              Provider<DeepLinkHandlerRegistry> otherSourceProvider) {
        return new ModuleProviderFactory(module, contextProvider, configProvider, appConfigProvider, sourceProvider, otherSourceProvider);
    }

    @Override
    public DeepLinkHandler2 get() {
        // The argument order must match the module method's parameters. Each provider's get() is
        // called once per invocation.
        DeepLinkHandler2 handler = module.provideDeepLinkHandler2(contextProvider.get(), configProvider.get(), appConfigProvider.get(), sourceProvider.get(), otherSourceProvider.get());
        Preconditions.checkNotNull(handler, "Cannot return null from a non-@Nullable @Provides method");
        return handler;
    }
}
