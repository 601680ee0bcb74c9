/*
 * A lazily created singleton, guarded by the synchronized getInstance. Its create method accepts
 * only the GET code and builds a GET request with no body for the given url.
 */
package unnamed;

import okhttp3.Request;

/**
 * Builds the plain requests for the files the configuration points at (translations, country
 * lists), read through RemoteFileLoader.
 */
public final class RequestFactory {

    public static final int GET = 1;

    private static RequestFactory instance;

    private RequestFactory() {
    }

    public static synchronized RequestFactory getInstance() {
        if (instance == null) {
            instance = new RequestFactory();
        }
        return instance;
    }

    public Request create(int method, String url) {
        // Any other method code is rejected with IllegalArgumentException.
        if (method != GET) {
            throw new IllegalArgumentException("Unknown request method " + method);
        }
        return new Request.Builder().url(url).get().build();
    }
}
