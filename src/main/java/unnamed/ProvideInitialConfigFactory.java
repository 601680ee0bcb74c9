/*
 * Builds an InitialConfig through DataApiModule from a ConfigProvider and an InitialConfigSource,
 * both read on each get(). The InitialConfigSource is the type that
 * ProvideInitialClientConfigFactory produces, and the InitialConfig built here is what
 * ProvideInitialRetrofitFactory consumes. Nothing is stored between calls.
 */
package unnamed;

import com.tordavio.fantasy.data.api.configs.InitialConfig;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides InitialConfig through DataApiModule.provideInitialConfig on every get();
 * a null result is rejected.
 */
public final class ProvideInitialConfigFactory implements Provider<InitialConfig> {
    private final DataApiModule module;
    private final Provider<ConfigProvider> configProviderProvider;
    private final Provider<InitialConfigSource> initialConfigSourceProvider;

    public ProvideInitialConfigFactory(DataApiModule module, Provider<ConfigProvider> configProviderProvider, Provider<InitialConfigSource> initialConfigSourceProvider) {
        this.module = module;
        this.configProviderProvider = configProviderProvider;
        this.initialConfigSourceProvider = initialConfigSourceProvider;
    }

    @Override
    public InitialConfig get() {
        // ConfigProvider is read before InitialConfigSource. If the first provider throws, the
        // second is never asked.
        return provideInitialConfig(module, configProviderProvider.get(), initialConfigSourceProvider.get());
    }

    public static ProvideInitialConfigFactory create(DataApiModule module, Provider<ConfigProvider> configProviderProvider, Provider<InitialConfigSource> initialConfigSourceProvider) {
        return new ProvideInitialConfigFactory(module, configProviderProvider, initialConfigSourceProvider);
    }

    public static InitialConfig provideInitialConfig(DataApiModule instance, ConfigProvider configProvider, InitialConfigSource initialConfigSource) {
        // A null from the module becomes a NullPointerException with this message, whether the
        // call came through get() or directly.
        return Preconditions.checkNotNull(instance.provideInitialConfig(configProvider, initialConfigSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
