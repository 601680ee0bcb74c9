/*
 * Supplies LogApi by resolving an ApiServiceRegistry on each get() and handing it to
 * DataApiModule.provideLogApi through the static provideUserApiEntryPoint. Each get() produces a
 * fresh module call, because no result is retained.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides LogApi through DataApiModule.provideLogApi on every get();
 * a null result is rejected.
 */
public final class ProvideUserApiEntryPointFactory implements Provider<LogApi> {
    private final DataApiModule module;
    private final Provider<ApiServiceRegistry> apiServiceRegistryProvider;

    public ProvideUserApiEntryPointFactory(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        this.module = module;
        this.apiServiceRegistryProvider = apiServiceRegistryProvider;
    }

    @Override
    public LogApi get() {
        // The registry is obtained fresh for each call. A failure there stops get() before the
        // module runs.
        return provideUserApiEntryPoint(module, apiServiceRegistryProvider.get());
    }

    public static ProvideUserApiEntryPointFactory create(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        return new ProvideUserApiEntryPointFactory(module, apiServiceRegistryProvider);
    }

    public static LogApi provideUserApiEntryPoint(DataApiModule instance, ApiServiceRegistry apiServiceRegistry) {
        // The LogApi comes from the module's provideLogApi. A null return raises a
        // NullPointerException with this message, and the method can be called directly with a
        // resolved registry.
        return Preconditions.checkNotNull(instance.provideLogApi(apiServiceRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
