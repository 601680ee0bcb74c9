/*
 * Supplies a DraftApi by passing an ApiServiceRegistry, fetched from its Provider at get() time,
 * to DataApiModule.provideDraftApiEntryPoint.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftApi through DataApiModule.provideDraftApiEntryPoint on every get();
 * a null result is rejected.
 */
public final class ProvideDraftApiEntryPointFactory implements Provider<DraftApi> {
    private final DataApiModule module;
    private final Provider<ApiServiceRegistry> apiServiceRegistryProvider;

    /**
     * Stores references only; the registry is first resolved inside get().
     */
    public ProvideDraftApiEntryPointFactory(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        this.module = module;
        this.apiServiceRegistryProvider = apiServiceRegistryProvider;
    }

    @Override
    public DraftApi get() {
        // The registry is looked up on every call, so whether one DraftApi is shared depends on
        // the registry, the module or how this provider is wrapped.
        return provideDraftApiEntryPoint(module, apiServiceRegistryProvider.get());
    }

    public static ProvideDraftApiEntryPointFactory create(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        return new ProvideDraftApiEntryPointFactory(module, apiServiceRegistryProvider);
    }

    /**
     * Throws NullPointerException with this message if provideDraftApiEntryPoint returns null.
     */
    public static DraftApi provideDraftApiEntryPoint(DataApiModule instance, ApiServiceRegistry apiServiceRegistry) {
        return Preconditions.checkNotNull(instance.provideDraftApiEntryPoint(apiServiceRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
