/*
 * Wraps one HttpClient and returns that same instance from getApiKey; nothing else is stored.
 */
package unnamed;

/**
 * Holds the HTTP client of the initial configs; the matching config pairs it with its base URL.
 */
public class InitialConfigSource {
    private final HttpClient client;

    public InitialConfigSource(HttpClient client) {
        this.client = client;
    }

    /**
     * The client the config of this API is built on.
     */
    public HttpClient getApiKey() {
        return client;
    }
}
