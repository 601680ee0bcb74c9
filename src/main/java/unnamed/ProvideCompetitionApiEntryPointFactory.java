/*
 * Supplies a CompetitionApi by passing an ApiServiceRegistry, resolved from its Provider at get()
 * time, to DataApiModule.provideGameApi.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides CompetitionApi through DataApiModule.provideGameApi on every get();
 * a null result is rejected.
 */
public final class ProvideCompetitionApiEntryPointFactory implements Provider<CompetitionApi> {
    private final DataApiModule module;
    private final Provider<ApiServiceRegistry> apiServiceRegistryProvider;

    /**
     * Stores references only; the registry is not touched until get().
     */
    public ProvideCompetitionApiEntryPointFactory(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        this.module = module;
        this.apiServiceRegistryProvider = apiServiceRegistryProvider;
    }

    @Override
    public CompetitionApi get() {
        // The registry is fetched on every call, so the API object is rebuilt each time unless the
        // registry or the module reuses it.
        return provideCompetitionApiEntryPoint(module, apiServiceRegistryProvider.get());
    }

    public static ProvideCompetitionApiEntryPointFactory create(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        return new ProvideCompetitionApiEntryPointFactory(module, apiServiceRegistryProvider);
    }

    /**
     * Calls provideGameApi; a null return throws NullPointerException with the given message.
     */
    public static CompetitionApi provideCompetitionApiEntryPoint(DataApiModule instance, ApiServiceRegistry apiServiceRegistry) {
        return Preconditions.checkNotNull(instance.provideGameApi(apiServiceRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
