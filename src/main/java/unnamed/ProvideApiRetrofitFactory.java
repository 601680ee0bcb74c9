/*
 * Supplies ApiServiceRegistry from a DataApiModule, an ApiConfig provider and a
 * SerializationConfig provider. A ProvideApiConfigFactory fits the ApiConfig slot, giving the
 * chain RetrofitClient, GameConfigSource, ApiConfig, ApiServiceRegistry. get() resolves both
 * inputs per call and hands them to the static provideApiRetrofit, which rejects a null module
 * result.
 */
package unnamed;

import com.tordavio.fantasy.data.api.configs.ApiConfig;
import javax.inject.Provider;

import dagger.internal.Preconditions;

/**
 * Provides ApiServiceRegistry through DataApiModule.provideApiRetrofit on every get();
 * a null result is rejected.
 */
public final class ProvideApiRetrofitFactory implements Provider<ApiServiceRegistry> {
    private final DataApiModule module;
    private final Provider<ApiConfig> apiConfigProvider;
    private final Provider<SerializationConfig> serializationConfigProvider;

    public ProvideApiRetrofitFactory(DataApiModule module, Provider<ApiConfig> apiConfigProvider, Provider<SerializationConfig> serializationConfigProvider) {
        this.module = module;
        this.apiConfigProvider = apiConfigProvider;
        this.serializationConfigProvider = serializationConfigProvider;
    }

    @Override
    public ApiServiceRegistry get() {
        // Both configs are read from their providers at this call, so a new registry picks up the
        // values those providers give now.
        return provideApiRetrofit(module, apiConfigProvider.get(), serializationConfigProvider.get());
    }

    public static ProvideApiRetrofitFactory create(DataApiModule module, Provider<ApiConfig> apiConfigProvider, Provider<SerializationConfig> serializationConfigProvider) {
        return new ProvideApiRetrofitFactory(module, apiConfigProvider, serializationConfigProvider);
    }

    public static ApiServiceRegistry provideApiRetrofit(DataApiModule instance, ApiConfig apiConfig, SerializationConfig serializationConfig) {
        // A null registry throws NullPointerException with this message instead of being returned.
        return Preconditions.checkNotNull(instance.provideApiRetrofit(apiConfig, serializationConfig), "Cannot return null from a non-@Nullable @Provides method");
    }
}
