/*
 * Stand-in for OneSignal's base outcome-event repository (OneSignal SDK internal, not served),
 * under the name SyncStrategySelector uses: holds the logger and the tracker.
 */
package unnamed;

public abstract class SyncStrategy implements SyncOperation {
    protected final com.onesignal.q1 logger;
    protected final SyncTracker tracker;

    protected SyncStrategy(com.onesignal.q1 logger, SyncTracker tracker) {
        this.logger = logger;
        this.tracker = tracker;
    }
}
