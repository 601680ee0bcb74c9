/*
 * Provides TeamsApi by resolving an ApiServiceRegistry on each get() and passing it to
 * DataApiModule.provideTeamsApi through the static provideTeamsApiEntryPoint. No TeamsApi is kept,
 * so repeated get() calls reach the module each time.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides TeamsApi through DataApiModule.provideTeamsApi on every get();
 * a null result is rejected.
 */
public final class ProvideTeamsApiEntryPointFactory implements Provider<TeamsApi> {
    private final DataApiModule module;
    private final Provider<ApiServiceRegistry> apiServiceRegistryProvider;

    public ProvideTeamsApiEntryPointFactory(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        this.module = module;
        this.apiServiceRegistryProvider = apiServiceRegistryProvider;
    }

    @Override
    public TeamsApi get() {
        // The registry is looked up anew on every call. An exception from its Provider prevents
        // the module call.
        return provideTeamsApiEntryPoint(module, apiServiceRegistryProvider.get());
    }

    public static ProvideTeamsApiEntryPointFactory create(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        return new ProvideTeamsApiEntryPointFactory(module, apiServiceRegistryProvider);
    }

    public static TeamsApi provideTeamsApiEntryPoint(DataApiModule instance, ApiServiceRegistry apiServiceRegistry) {
        // Delegates to the module's provideTeamsApi. A null result becomes a NullPointerException
        // with this message, and this method can be used directly with a resolved registry.
        return Preconditions.checkNotNull(instance.provideTeamsApi(apiServiceRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
