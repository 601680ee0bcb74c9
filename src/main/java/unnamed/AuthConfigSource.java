/*
 * Wraps the HttpClient of the auth API, and getApiKey hands back that client itself, not a key.
 */
package unnamed;

/**
 * Holds the HTTP client of the auth API (token requests); the matching config pairs it with its base URL.
 */
public class AuthConfigSource {
    private final HttpClient client;

    public AuthConfigSource(HttpClient client) {
        this.client = client;
    }

    /**
     * The client the config of this API is built on.
     */
    public HttpClient getApiKey() {
        return client;
    }
}
