/*
 * Supplies ApiConfig from a DataApiModule, a ConfigProvider provider and a GameConfigSource
 * provider. Because ProvideApiClientConfigFactory is a Provider of GameConfigSource, it can feed
 * this factory. get() resolves both inputs at call time and passes them to the static
 * provideApiConfig, which turns a null module result into NullPointerException.
 */
package unnamed;

import com.tordavio.fantasy.data.api.configs.ApiConfig;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ApiConfig through DataApiModule.provideApiConfig on every get();
 * a null result is rejected.
 */
public final class ProvideApiConfigFactory implements Provider<ApiConfig> {
    private final DataApiModule module;
    private final Provider<ConfigProvider> configProviderProvider;
    private final Provider<GameConfigSource> gameConfigSourceProvider;

    public ProvideApiConfigFactory(DataApiModule module, Provider<ConfigProvider> configProviderProvider, Provider<GameConfigSource> gameConfigSourceProvider) {
        this.module = module;
        this.configProviderProvider = configProviderProvider;
        this.gameConfigSourceProvider = gameConfigSourceProvider;
    }

    @Override
    public ApiConfig get() {
        // The ConfigProvider is fetched before the GameConfigSource; each get() asks both
        // providers again.
        return provideApiConfig(module, configProviderProvider.get(), gameConfigSourceProvider.get());
    }

    public static ProvideApiConfigFactory create(DataApiModule module, Provider<ConfigProvider> configProviderProvider, Provider<GameConfigSource> gameConfigSourceProvider) {
        return new ProvideApiConfigFactory(module, configProviderProvider, gameConfigSourceProvider);
    }

    public static ApiConfig provideApiConfig(DataApiModule instance, ConfigProvider configProvider, GameConfigSource gameConfigSource) {
        // The module receives both inputs together, so neither provider is skipped even when one
        // value would do.
        return Preconditions.checkNotNull(instance.provideApiConfig(configProvider, gameConfigSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
