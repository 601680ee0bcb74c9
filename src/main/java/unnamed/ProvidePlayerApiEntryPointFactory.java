/*
 * Supplies ApiClient to injection by passing an ApiServiceRegistry to
 * DataApiModule.providePlayersApi. get() looks up the registry and calls the static
 * providePlayerApiEntryPoint, which performs the module call and the null check.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ApiClient through DataApiModule.providePlayersApi on every get();
 * a null result is rejected.
 */
public final class ProvidePlayerApiEntryPointFactory implements Provider<ApiClient> {
    /**
     * The module used for every call.
     */
    private final DataApiModule module;
    private final Provider<ApiServiceRegistry> apiServiceRegistryProvider;

    public ProvidePlayerApiEntryPointFactory(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        this.module = module;
        this.apiServiceRegistryProvider = apiServiceRegistryProvider;
    }

    @Override
    public ApiClient get() {
        // The registry is resolved each time, and the module is called again.
        return providePlayerApiEntryPoint(module, apiServiceRegistryProvider.get());
    }

    public static ProvidePlayerApiEntryPointFactory create(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        return new ProvidePlayerApiEntryPointFactory(module, apiServiceRegistryProvider);
    }

    /**
     * The static name differs from the module method it calls, providePlayersApi. A null return
     * throws a NullPointerException with the message shown.
     */
    public static ApiClient providePlayerApiEntryPoint(DataApiModule instance, ApiServiceRegistry apiServiceRegistry) {
        return Preconditions.checkNotNull(instance.providePlayersApi(apiServiceRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
