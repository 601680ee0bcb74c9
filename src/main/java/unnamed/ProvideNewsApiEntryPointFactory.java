/*
 * Supplies NewsApi for injection by passing an ApiServiceRegistry to DataApiModule.provideNewsApi.
 * get() resolves the registry and routes it through the static provideNewsApiEntryPoint, which
 * owns the module call and the non-null check.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides NewsApi through DataApiModule.provideNewsApi on every get();
 * a null result is rejected.
 */
public final class ProvideNewsApiEntryPointFactory implements Provider<NewsApi> {
    /**
     * This one module serves every call.
     */
    private final DataApiModule module;
    private final Provider<ApiServiceRegistry> apiServiceRegistryProvider;

    public ProvideNewsApiEntryPointFactory(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        this.module = module;
        this.apiServiceRegistryProvider = apiServiceRegistryProvider;
    }

    @Override
    public NewsApi get() {
        // The registry is resolved on each call and not stored in the factory.
        return provideNewsApiEntryPoint(module, apiServiceRegistryProvider.get());
    }

    public static ProvideNewsApiEntryPointFactory create(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        return new ProvideNewsApiEntryPointFactory(module, apiServiceRegistryProvider);
    }

    /**
     * Calls provideNewsApi on the module despite the different static name; a null result becomes
     * a NullPointerException with the message shown.
     */
    public static NewsApi provideNewsApiEntryPoint(DataApiModule instance, ApiServiceRegistry apiServiceRegistry) {
        return Preconditions.checkNotNull(instance.provideNewsApi(apiServiceRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
