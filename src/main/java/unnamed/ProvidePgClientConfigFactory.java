/*
 * Supplies a PgConfigSource by handing a RetrofitClient to DataApiModule.providePgConfigSource.
 * get() resolves the client and calls the static providePgClientConfig, which wraps the module
 * call in a null check. Its output type is what ProvidePgConfigFactory takes as its second
 * provider.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides PgConfigSource through DataApiModule.providePgConfigSource on every get();
 * a null result is rejected.
 */
public final class ProvidePgClientConfigFactory implements Provider<PgConfigSource> {
    /**
     * Every call goes to this module.
     */
    private final DataApiModule module;
    private final Provider<RetrofitClient> retrofitClientProvider;

    public ProvidePgClientConfigFactory(DataApiModule module, Provider<RetrofitClient> retrofitClientProvider) {
        this.module = module;
        this.retrofitClientProvider = retrofitClientProvider;
    }

    @Override
    public PgConfigSource get() {
        // The RetrofitClient is fetched anew on each call.
        return providePgClientConfig(module, retrofitClientProvider.get());
    }

    public static ProvidePgClientConfigFactory create(DataApiModule module, Provider<RetrofitClient> retrofitClientProvider) {
        return new ProvidePgClientConfigFactory(module, retrofitClientProvider);
    }

    /**
     * The static name providePgClientConfig calls providePgConfigSource on the module; a null
     * return throws a NullPointerException.
     */
    public static PgConfigSource providePgClientConfig(DataApiModule instance, RetrofitClient retrofitClient) {
        return Preconditions.checkNotNull(instance.providePgConfigSource(retrofitClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
