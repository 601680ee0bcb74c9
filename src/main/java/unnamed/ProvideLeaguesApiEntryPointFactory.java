/*
 * Supplies LeaguesApi to injection by passing an ApiServiceRegistry from its provider to the
 * module's provideLeaguesApi. The static provideLeaguesApiEntryPoint holds the call and the
 * non-null check, and get() only fetches the registry first.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides LeaguesApi through DataApiModule.provideLeaguesApi on every get();
 * a null result is rejected.
 */
public final class ProvideLeaguesApiEntryPointFactory implements Provider<LeaguesApi> {
    /**
     * Every call goes to this one module instance.
     */
    private final DataApiModule module;
    private final Provider<ApiServiceRegistry> apiServiceRegistryProvider;

    public ProvideLeaguesApiEntryPointFactory(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        this.module = module;
        this.apiServiceRegistryProvider = apiServiceRegistryProvider;
    }

    @Override
    public LeaguesApi get() {
        // A new registry lookup happens on each call, and the module is asked again each time.
        return provideLeaguesApiEntryPoint(module, apiServiceRegistryProvider.get());
    }

    public static ProvideLeaguesApiEntryPointFactory create(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        return new ProvideLeaguesApiEntryPointFactory(module, apiServiceRegistryProvider);
    }

    /**
     * The static name differs from the module method it calls, provideLeaguesApi. A null result
     * throws a NullPointerException with the message shown.
     */
    public static LeaguesApi provideLeaguesApiEntryPoint(DataApiModule instance, ApiServiceRegistry apiServiceRegistry) {
        return Preconditions.checkNotNull(instance.provideLeaguesApi(apiServiceRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
