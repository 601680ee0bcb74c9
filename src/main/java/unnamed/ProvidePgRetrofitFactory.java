/*
 * Builds a PgClient from DataApiModule.providePgClient given a PgConfig. get() resolves the
 * PgConfig and delegates to the static providePgRetrofit, which calls the module and enforces
 * non-null. When its provider is a ProvidePgConfigFactory, each get() also rebuilds the config
 * chain.
 */
package unnamed;

import com.tordavio.fantasy.data.api.configs.PgConfig;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides PgClient through DataApiModule.providePgClient on every get();
 * a null result is rejected.
 */
public final class ProvidePgRetrofitFactory implements Provider<PgClient> {
    /**
     * Shared by every get().
     */
    private final DataApiModule module;
    private final Provider<PgConfig> pgConfigProvider;

    public ProvidePgRetrofitFactory(DataApiModule module, Provider<PgConfig> pgConfigProvider) {
        this.module = module;
        this.pgConfigProvider = pgConfigProvider;
    }

    @Override
    public PgClient get() {
        // The PgConfig is requested on every call, never kept.
        return providePgRetrofit(module, pgConfigProvider.get());
    }

    public static ProvidePgRetrofitFactory create(DataApiModule module, Provider<PgConfig> pgConfigProvider) {
        return new ProvidePgRetrofitFactory(module, pgConfigProvider);
    }

    /**
     * The static name providePgRetrofit calls providePgClient on the module; a null result throws
     * a NullPointerException.
     */
    public static PgClient providePgRetrofit(DataApiModule instance, PgConfig pgConfig) {
        return Preconditions.checkNotNull(instance.providePgClient(pgConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
