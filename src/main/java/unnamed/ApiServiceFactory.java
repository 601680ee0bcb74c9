/*
 * Holds a Retrofit builder, filled once in the constructor from an ApiConfig's base URL and HTTP
 * client plus the Rx call adapter and Gson converter, and creates service interface
 * implementations from it.
 */
package unnamed;

import com.tordavio.fantasy.data.api.configs.ApiConfig;

import retrofit2.Retrofit;

public class ApiServiceFactory {

    private Retrofit.Builder builder;


    public ApiServiceFactory(ApiConfig config) {
        configure(config);
    }

    public <S> S createService(Class<S> serviceClass) {
        // Each call builds a new Retrofit from the stored builder.
        return builder.build().create(serviceClass);
    }

    protected void configure(ApiConfig config) {
        Retrofit.Builder builder = new Retrofit.Builder();

        builder.baseUrl(config.getBaseUrl());
        builder.addCallAdapterFactory(RxCallAdapterFactory.create());
        builder.addConverterFactory(GsonConverterFactory.createDefault());
        builder.callFactory(config.getClient());

        this.builder = builder;
    }

}
