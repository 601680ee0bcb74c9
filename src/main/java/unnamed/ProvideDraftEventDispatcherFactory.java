/*
 * Supplies a NoOpLogger by handing the module an Android Context and a ConfigProvider taken from
 * their providers. The class and static method speak of an event dispatcher, but the value
 * returned is whatever the module's provideNoOpLogger yields, typed NoOpLogger.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides NoOpLogger through AppModule.provideNoOpLogger on every get();
 * a null result is rejected.
 */
public final class ProvideDraftEventDispatcherFactory implements Provider<NoOpLogger> {
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ConfigProvider> configProviderProvider;

    public ProvideDraftEventDispatcherFactory(AppModule module, Provider<Context> contextProvider, Provider<ConfigProvider> configProviderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProviderProvider = configProviderProvider;
    }

    @Override
    public NoOpLogger get() {
        // The Context is resolved before the ConfigProvider. A failure while resolving the Context
        // means the config provider is never asked.
        return provideDraftEventDispatcher(module, contextProvider.get(), configProviderProvider.get());
    }

    public static ProvideDraftEventDispatcherFactory create(AppModule module, Provider<Context> contextProvider, Provider<ConfigProvider> configProviderProvider) {
        return new ProvideDraftEventDispatcherFactory(module, contextProvider, configProviderProvider);
    }

    public static NoOpLogger provideDraftEventDispatcher(AppModule instance, Context context, ConfigProvider configProvider) {
        // A null logger from the module is turned into a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideNoOpLogger(context, configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
