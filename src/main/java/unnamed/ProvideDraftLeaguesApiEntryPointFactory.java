package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides DraftService through DataApiModule.provideDraftService on every get();
 * a null result is rejected.
 */
public final class ProvideDraftLeaguesApiEntryPointFactory implements Provider<DraftService> {
    private final DataApiModule module;
    private final Provider<ApiServiceRegistry> apiServiceRegistryProvider;

    public ProvideDraftLeaguesApiEntryPointFactory(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        this.module = module;
        this.apiServiceRegistryProvider = apiServiceRegistryProvider;
    }

    @Override
    public DraftService get() {
        return provideDraftLeaguesApiEntryPoint(module, apiServiceRegistryProvider.get());
    }

    public static ProvideDraftLeaguesApiEntryPointFactory create(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        return new ProvideDraftLeaguesApiEntryPointFactory(module, apiServiceRegistryProvider);
    }

    public static DraftService provideDraftLeaguesApiEntryPoint(DataApiModule instance, ApiServiceRegistry apiServiceRegistry) {
        return Preconditions.checkNotNull(instance.provideDraftService(apiServiceRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
