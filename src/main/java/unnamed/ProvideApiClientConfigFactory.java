/*
 * Supplies GameConfigSource built from a RetrofitClient. The static method is named
 * provideApiClientConfig but calls provideGameConfigSource on the DataApiModule. get() fetches the
 * client at call time, and a null result throws NullPointerException.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides GameConfigSource through DataApiModule.provideGameConfigSource on every get();
 * a null result is rejected.
 */
public final class ProvideApiClientConfigFactory implements Provider<GameConfigSource> {
    private final DataApiModule module;
    private final Provider<RetrofitClient> retrofitClientProvider;

    public ProvideApiClientConfigFactory(DataApiModule module, Provider<RetrofitClient> retrofitClientProvider) {
        this.module = module;
        this.retrofitClientProvider = retrofitClientProvider;
    }

    @Override
    public GameConfigSource get() {
        // The RetrofitClient provider is queried on every call, so each source gets whatever
        // client that provider returns.
        return provideApiClientConfig(module, retrofitClientProvider.get());
    }

    public static ProvideApiClientConfigFactory create(DataApiModule module, Provider<RetrofitClient> retrofitClientProvider) {
        return new ProvideApiClientConfigFactory(module, retrofitClientProvider);
    }

    /**
     * Callable without a factory when a RetrofitClient is already at hand.
     */
    public static GameConfigSource provideApiClientConfig(DataApiModule instance, RetrofitClient retrofitClient) {
        return Preconditions.checkNotNull(instance.provideGameConfigSource(retrofitClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
