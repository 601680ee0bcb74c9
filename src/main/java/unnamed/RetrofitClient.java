/*
 * create takes the variant's builder from the ScNavigationTarget setup and adds authentication
 * only when an authenticator was given. It then pairs the built OkHttpClient with that variant's
 * base URL in an HttpClient.
 */
package unnamed;

import com.tordavio.fantasy.data.api.auth.RFAuthenticator;

import okhttp3.OkHttpClient;

/**
 * Makes the HTTP clients of one kind: without an authenticator (auth client) or with the token
 * refreshing authenticator and the bearer token (game client).
 */
public class RetrofitClient {
    private final ScNavigationTarget setup;
    private final RFAuthenticator authenticator;

    public RetrofitClient(ScNavigationTarget setup) {
        this(setup, null);
    }

    public RetrofitClient(ScNavigationTarget setup, RFAuthenticator authenticator) {
        this.setup = setup;
        this.authenticator = authenticator;
    }

    /**
     * A client for one API variant ({@link ScNavigationTarget#AUTH}, INITIAL, PG, GAME).
     */
    public HttpClient create(int variant) {
        OkHttpClient.Builder builder = setup.newBuilder(variant);
        if (authenticator != null) {
            // The bearer interceptor and the authenticator are only ever added together. OkHttp
            // calls the authenticator when a response asks for authentication.
            builder.addInterceptor(setup.bearerInterceptor());
            builder.authenticator(authenticator);
        }
        return new HttpClient(builder.build(), setup.getBaseUrl(variant));
    }
}
