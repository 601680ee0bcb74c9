/*
 * Stand-in for OneSignal's second-version outcome service (OneSignal SDK internal, not served),
 * under the name SyncStrategySelector uses: wraps the API client, which talks to no server.
 */
package unnamed;

public final class SyncApiGateway {
    private final com.onesignal.d3 client;

    public SyncApiGateway(com.onesignal.d3 client) {
        this.client = client;
    }
}
