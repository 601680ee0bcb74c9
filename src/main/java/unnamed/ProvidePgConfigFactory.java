/*
 * Produces a PgConfig from DataApiModule.providePgConfig using a ConfigProvider and a
 * PgConfigSource. get() resolves both providers and calls the static providePgConfig, which checks
 * the module's result. The PgConfigSource provider can be a ProvidePgClientConfigFactory, and the
 * resulting PgConfig can in turn feed ProvidePgRetrofitFactory, forming a chain from
 * RetrofitClient to PgClient.
 */
package unnamed;

import com.tordavio.fantasy.data.api.configs.PgConfig;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides PgConfig through DataApiModule.providePgConfig on every get();
 * a null result is rejected.
 */
public final class ProvidePgConfigFactory implements Provider<PgConfig> {
    /**
     * One module instance serves every call.
     */
    private final DataApiModule module;
    private final Provider<ConfigProvider> configProviderProvider;
    private final Provider<PgConfigSource> pgConfigSourceProvider;

    public ProvidePgConfigFactory(DataApiModule module, Provider<ConfigProvider> configProviderProvider, Provider<PgConfigSource> pgConfigSourceProvider) {
        this.module = module;
        this.configProviderProvider = configProviderProvider;
        this.pgConfigSourceProvider = pgConfigSourceProvider;
    }

    @Override
    public PgConfig get() {
        // The ConfigProvider is resolved first. If its provider throws, the PgConfigSource
        // provider and the module are never reached.
        return providePgConfig(module, configProviderProvider.get(), pgConfigSourceProvider.get());
    }

    public static ProvidePgConfigFactory create(DataApiModule module, Provider<ConfigProvider> configProviderProvider, Provider<PgConfigSource> pgConfigSourceProvider) {
        return new ProvidePgConfigFactory(module, configProviderProvider, pgConfigSourceProvider);
    }

    /**
     * A null from the module throws a NullPointerException carrying the message below.
     */
    public static PgConfig providePgConfig(DataApiModule instance, ConfigProvider configProvider, PgConfigSource pgConfigSource) {
        return Preconditions.checkNotNull(instance.providePgConfig(configProvider, pgConfigSource), "Cannot return null from a non-@Nullable @Provides method");
    }
}
