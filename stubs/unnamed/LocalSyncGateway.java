/*
 * Stand-in for OneSignal's first-version outcome service (OneSignal SDK internal, not served),
 * under the name SyncStrategySelector uses: wraps the API client, which talks to no server.
 */
package unnamed;

public final class LocalSyncGateway {
    private final com.onesignal.d3 client;

    public LocalSyncGateway(com.onesignal.d3 client) {
        this.client = client;
    }
}
