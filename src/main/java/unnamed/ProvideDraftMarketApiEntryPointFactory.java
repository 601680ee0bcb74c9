/*
 * Supplies a RoundsApi by passing an ApiServiceRegistry to the module's provideRoundsApi; the
 * entry-point wording in the names is not reflected in the call.
 * ProvideDraftMatchUpRepositoryFactory takes a RoundsApi provider, so this sits at the bottom of
 * the match-up chain.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides RoundsApi through DataApiModule.provideRoundsApi on every get();
 * a null result is rejected.
 */
public final class ProvideDraftMarketApiEntryPointFactory implements Provider<RoundsApi> {
    private final DataApiModule module;
    private final Provider<ApiServiceRegistry> apiServiceRegistryProvider;

    public ProvideDraftMarketApiEntryPointFactory(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        this.module = module;
        this.apiServiceRegistryProvider = apiServiceRegistryProvider;
    }

    @Override
    public RoundsApi get() {
        // One registry lookup and one module call on every get().
        return provideDraftMarketApiEntryPoint(module, apiServiceRegistryProvider.get());
    }

    public static ProvideDraftMarketApiEntryPointFactory create(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        return new ProvideDraftMarketApiEntryPointFactory(module, apiServiceRegistryProvider);
    }

    public static RoundsApi provideDraftMarketApiEntryPoint(DataApiModule instance, ApiServiceRegistry apiServiceRegistry) {
        // A null RoundsApi from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideRoundsApi(apiServiceRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
