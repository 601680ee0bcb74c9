/*
 * Creates AuthApi through DataApiModule.provideAuthApi. Each get() resolves a RetrofitClient and
 * passes it on through the static provideTokenApiEntryPoint. No AuthApi is cached, so each get()
 * calls the module again.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides AuthApi through DataApiModule.provideAuthApi on every get();
 * a null result is rejected.
 */
public final class ProvideTokenApiEntryPointFactory implements Provider<AuthApi> {
    private final DataApiModule module;
    private final Provider<RetrofitClient> retrofitClientProvider;

    public ProvideTokenApiEntryPointFactory(DataApiModule module, Provider<RetrofitClient> retrofitClientProvider) {
        this.module = module;
        this.retrofitClientProvider = retrofitClientProvider;
    }

    @Override
    public AuthApi get() {
        // The RetrofitClient is resolved on every call. If its Provider throws, the module is
        // never invoked.
        return provideTokenApiEntryPoint(module, retrofitClientProvider.get());
    }

    public static ProvideTokenApiEntryPointFactory create(DataApiModule module, Provider<RetrofitClient> retrofitClientProvider) {
        return new ProvideTokenApiEntryPointFactory(module, retrofitClientProvider);
    }

    public static AuthApi provideTokenApiEntryPoint(DataApiModule instance, RetrofitClient retrofitClient) {
        // The AuthApi comes from the module's provideAuthApi. checkNotNull converts a null result
        // into a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideAuthApi(retrofitClient), "Cannot return null from a non-@Nullable @Provides method");
    }
}
