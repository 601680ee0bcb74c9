/*
 * Obtains an AuthConfigSource from DataApiModule, feeding it the RetrofitClient taken from its
 * Provider at get() time.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides AuthConfigSource through DataApiModule.provideAuthConfigSource on every get();
 * a null result is rejected.
 */
public final class ProvideAuthClientConfigFactory implements Provider<AuthConfigSource> {
    private final DataApiModule module;
    private final Provider<RetrofitClient> retrofitClientProvider;

    /**
     * No validation of the arguments; a null provider is only noticed when get() calls it.
     */
    public ProvideAuthClientConfigFactory(DataApiModule module, Provider<RetrofitClient> retrofitClientProvider) {
        this.module = module;
        this.retrofitClientProvider = retrofitClientProvider;
    }

    @Override
    public AuthConfigSource get() {
        // The RetrofitClient is looked up anew on every call and passed straight through; this
        // class holds no result between calls.
        return provideAuthClientConfig(module, retrofitClientProvider.get());
    }

    public static ProvideAuthClientConfigFactory create(DataApiModule module, Provider<RetrofitClient> retrofitClientProvider) {
        return new ProvideAuthClientConfigFactory(module, retrofitClientProvider);
    }

    /**
     * Throws NullPointerException with the given message when provideAuthConfigSource returns
     * null.
     */
    public static AuthConfigSource provideAuthClientConfig(DataApiModule instance, RetrofitClient retrofitClient) {
        return Preconditions.checkNotNull(instance.provideAuthConfigSource(retrofitClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
