/*
 * Produces an InitialConfigSource through DataApiModule.provideInitialConfigSource from a
 * RetrofitClient read on each get(). The RetrofitClient type comes from ProvideHttpClientFactory,
 * and the InitialConfigSource produced here is an input of ProvideInitialConfigFactory, so this
 * factory sits between those two.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides InitialConfigSource through DataApiModule.provideInitialConfigSource on every get();
 * a null result is rejected.
 */
public final class ProvideInitialClientConfigFactory implements Provider<InitialConfigSource> {
    private final DataApiModule module;
    private final Provider<RetrofitClient> retrofitClientProvider;

    public ProvideInitialClientConfigFactory(DataApiModule module, Provider<RetrofitClient> retrofitClientProvider) {
        this.module = module;
        this.retrofitClientProvider = retrofitClientProvider;
    }

    @Override
    public InitialConfigSource get() {
        return provideInitialClientConfig(module, retrofitClientProvider.get());
    }

    public static ProvideInitialClientConfigFactory create(DataApiModule module, Provider<RetrofitClient> retrofitClientProvider) {
        return new ProvideInitialClientConfigFactory(module, retrofitClientProvider);
    }

    public static InitialConfigSource provideInitialClientConfig(DataApiModule instance, RetrofitClient retrofitClient) {
        // Throws NullPointerException with this message when the module returns null. A direct
        // caller of this static method gets the same check.
        return Preconditions.checkNotNull(instance.provideInitialConfigSource(retrofitClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
