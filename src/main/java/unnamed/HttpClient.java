/*
 * Adapts one OkHttpClient to both Retrofit's Call.Factory and the app's HttpService, and keeps the
 * base URL the client is meant for. Both paths create a fresh call on the same client.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * One configured OkHttp client of the app (its interceptors, authenticator and timeouts), with the
 * base URL of the API it talks to. Retrofit uses it as its call factory.
 */
public class HttpClient implements Call.Factory, HttpService {
    private final OkHttpClient client;
    private final String baseUrl;

    public HttpClient(OkHttpClient client, String baseUrl) {
        this.client = client;
        this.baseUrl = baseUrl;
    }

    @Override
    public Call newCall(Request request) {
        return client.newCall(request);
    }

    @Override
    public Response execute(Request request) throws IOException {
        // Blocks until the response arrives. The caller owns the returned Response and must close
        // it.
        return client.newCall(request).execute();
    }

    public String getBaseUrl() {
        return baseUrl;
    }
}
