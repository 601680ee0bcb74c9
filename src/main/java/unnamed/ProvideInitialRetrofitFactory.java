/*
 * Builds an InitialServiceRegistry through DataApiModule.provideInitialRetrofit from an
 * InitialConfig and a SerializationConfig, both read on each get(). It takes the type that
 * ProvideInitialConfigFactory yields and produces the one that ProvideInitialApiEntryPointFactory
 * takes. It shares SerializationConfig as an input with ProvideGsonFactory. The static method
 * holds the only module call and its null check.
 */
package unnamed;

import com.tordavio.fantasy.data.api.configs.InitialConfig;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides InitialServiceRegistry through DataApiModule.provideInitialRetrofit on every get();
 * a null result is rejected.
 */
public final class ProvideInitialRetrofitFactory implements Provider<InitialServiceRegistry> {
    private final DataApiModule module;
    private final Provider<InitialConfig> initialConfigProvider;
    private final Provider<SerializationConfig> serializationConfigProvider;

    public ProvideInitialRetrofitFactory(DataApiModule module, Provider<InitialConfig> initialConfigProvider, Provider<SerializationConfig> serializationConfigProvider) {
        this.module = module;
        this.initialConfigProvider = initialConfigProvider;
        this.serializationConfigProvider = serializationConfigProvider;
    }

    @Override
    public InitialServiceRegistry get() {
        // InitialConfig is read first, then SerializationConfig; a failure in either means the
        // module is not called.
        return provideInitialRetrofit(module, initialConfigProvider.get(), serializationConfigProvider.get());
    }

    public static ProvideInitialRetrofitFactory create(DataApiModule module, Provider<InitialConfig> initialConfigProvider, Provider<SerializationConfig> serializationConfigProvider) {
        return new ProvideInitialRetrofitFactory(module, initialConfigProvider, serializationConfigProvider);
    }

    public static InitialServiceRegistry provideInitialRetrofit(DataApiModule instance, InitialConfig initialConfig, SerializationConfig serializationConfig) {
        // A null from the module becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideInitialRetrofit(initialConfig, serializationConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
