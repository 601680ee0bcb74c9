/*
 * Stand-in for OneSignal's first-version outcome-event repository (OneSignal SDK internal, not
 * served), under the name SyncStrategySelector uses.
 */
package unnamed;

public final class LocalSyncStrategy extends SyncStrategy {
    private final LocalSyncGateway gateway;

    public LocalSyncStrategy(com.onesignal.q1 logger, SyncTracker tracker, LocalSyncGateway gateway) {
        super(logger, tracker);
        this.gateway = gateway;
    }
}
