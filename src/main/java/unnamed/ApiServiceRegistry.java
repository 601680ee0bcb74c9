/*
 * Retrofit is set up once in the constructor from the API config and the serialization setup.
 * create() then makes service implementations that share that setup. Calls go through the config's
 * client, return types are adapted by the Rx call adapter factory, and bodies are converted by the
 * given converter factory.
 */
package unnamed;

import com.tordavio.fantasy.data.api.configs.ApiConfig;

import retrofit2.Retrofit;

/**
 * Builds the service interfaces of one API: its base URL and HTTP client come from the config,
 * the body conversion from the serialization setup. Services may return {@link ApiCall} or Rx
 * types.
 */
public class ApiServiceRegistry {
    private final Retrofit retrofit;

    public ApiServiceRegistry(ApiConfig config, SerializationConfig serialization) {
        // The client from the config is used as the call factory, so its interceptors, such as the
        // token header, apply to every service made here.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(config.getBaseUrl())
                .callFactory(config.getClient())
                .addCallAdapterFactory(RxCallAdapterFactory.create())
                .addConverterFactory(serialization.getConverterFactory())
                .build();
    }

    public <S> S create(Class<S> serviceClass) {
        // Retrofit implements the interface from its method annotations, so paths and return types
        // are checked when methods are first used.
        return retrofit.create(serviceClass);
    }
}
