/*
 * Stand-in for OneSignal's second-version outcome-event repository (OneSignal SDK internal, not
 * served), under the name SyncStrategySelector uses.
 */
package unnamed;

public final class RemoteSyncStrategy extends SyncStrategy {
    private final SyncApiGateway gateway;

    public RemoteSyncStrategy(com.onesignal.q1 logger, SyncTracker tracker, SyncApiGateway gateway) {
        super(logger, tracker);
        this.gateway = gateway;
    }
}
