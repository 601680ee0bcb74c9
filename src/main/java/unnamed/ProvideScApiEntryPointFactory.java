/*
 * Supplies a SalaryCapApi by passing an ApiServiceRegistry to DataApiModule.provideSalaryCapApi on
 * each get(). The static method is named provideScApiEntryPoint but calls provideSalaryCapApi.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides SalaryCapApi through DataApiModule.provideSalaryCapApi on every get();
 * a null result is rejected.
 */
public final class ProvideScApiEntryPointFactory implements Provider<SalaryCapApi> {
    private final DataApiModule module;
    private final Provider<ApiServiceRegistry> apiServiceRegistryProvider;

    public ProvideScApiEntryPointFactory(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        this.module = module;
        this.apiServiceRegistryProvider = apiServiceRegistryProvider;
    }

    @Override
    public SalaryCapApi get() {
        // The registry is resolved on every call and not kept.
        return provideScApiEntryPoint(module, apiServiceRegistryProvider.get());
    }

    public static ProvideScApiEntryPointFactory create(DataApiModule module, Provider<ApiServiceRegistry> apiServiceRegistryProvider) {
        return new ProvideScApiEntryPointFactory(module, apiServiceRegistryProvider);
    }

    public static SalaryCapApi provideScApiEntryPoint(DataApiModule instance, ApiServiceRegistry apiServiceRegistry) {
        // The module's provideSalaryCapApi is called here. A null result becomes a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideSalaryCapApi(apiServiceRegistry), "Cannot return null from a non-@Nullable @Provides method");
    }
}
