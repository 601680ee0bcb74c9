/*
 * Produces a ConfigSource through DataApiModule.provideConfigSource from an InitialServiceRegistry
 * read on each get(). That registry is the output type of ProvideInitialRetrofitFactory, which
 * makes this the step after it in the chain of initial-configuration factories in this package.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ConfigSource through DataApiModule.provideConfigSource on every get();
 * a null result is rejected.
 */
public final class ProvideInitialApiEntryPointFactory implements Provider<ConfigSource> {
    private final DataApiModule module;
    private final Provider<InitialServiceRegistry> initialServiceRegistryProvider;

    public ProvideInitialApiEntryPointFactory(DataApiModule module, Provider<InitialServiceRegistry> initialServiceRegistryProvider) {
        this.module = module;
        this.initialServiceRegistryProvider = initialServiceRegistryProvider;
    }

    @Override
    public ConfigSource get() {
        // The factory name, the static method and the module method all differ
        // (InitialApiEntryPoint, provideInitialApiEntryPoint, provideConfigSource). The module
        // method is the one that builds the value.
        return provideInitialApiEntryPoint(module, initialServiceRegistryProvider.get());
    }

    public static ProvideInitialApiEntryPointFactory create(DataApiModule module, Provider<InitialServiceRegistry> initialServiceRegistryProvider) {
        return new ProvideInitialApiEntryPointFactory(module, initialServiceRegistryProvider);
    }

    public static ConfigSource provideInitialApiEntryPoint(DataApiModule instance, InitialServiceRegistry initialServiceRegistry) {
        return Preconditions.checkNotNull(instance.provideConfigSource(initialServiceRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
