/*
 * Holds one client, fixed at construction; getApiKey hands back that same HttpClient instance, not
 * a string.
 */
package unnamed;

/**
 * Holds the HTTP client of the payments API; the matching config pairs it with its base URL.
 */
public class PgConfigSource {
    private final HttpClient client;

    public PgConfigSource(HttpClient client) {
        this.client = client;
    }

    /**
     * The client the config of this API is built on.
     */
    public HttpClient getApiKey() {
        return client;
    }
}
