package unnamed;

/**
 * Holds the HTTP client of the game API; the matching config pairs it with its base URL.
 */
public class GameConfigSource {
    private final HttpClient client;

    public GameConfigSource(HttpClient client) {
        this.client = client;
    }

    /**
     * The client the config of this API is built on.
     */
    public HttpClient getApiKey() {
        return client;
    }
}
