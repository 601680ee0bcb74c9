/*
 * Produces a Tracker by calling AppModule.provideConnectivityChecker with a Context and a
 * ConfigProvider, each taken from its Provider when get() runs.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides Tracker through AppModule.provideConnectivityChecker on every get();
 * a null result is rejected.
 */
public final class ProvideConnectivityCheckerFactory implements Provider<Tracker> {
    /**
     * Receiver of provideConnectivityChecker; fixed for the life of the factory.
     */
    private final AppModule module;
    private final Provider<Context> contextProvider;
    private final Provider<ConfigProvider> configProviderProvider;

    /**
     * Only stores the references; neither dependency is resolved here.
     */
    public ProvideConnectivityCheckerFactory(AppModule module, Provider<Context> contextProvider, Provider<ConfigProvider> configProviderProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.configProviderProvider = configProviderProvider;
    }

    @Override
    public Tracker get() {
        // Context is resolved before ConfigProvider; because this class caches nothing, each call
        // yields whatever the module returns for those fresh inputs.
        return provideConnectivityChecker(module, contextProvider.get(), configProviderProvider.get());
    }

    public static ProvideConnectivityCheckerFactory create(AppModule module, Provider<Context> contextProvider, Provider<ConfigProvider> configProviderProvider) {
        return new ProvideConnectivityCheckerFactory(module, contextProvider, configProviderProvider);
    }

    /**
     * A null Tracker from the module throws NullPointerException carrying the given message.
     */
    public static Tracker provideConnectivityChecker(AppModule instance, Context context, ConfigProvider configProvider) {
        return Preconditions.checkNotNull(instance.provideConnectivityChecker(context, configProvider), "Cannot return null from a non-@Nullable @Provides method");
    }
}
