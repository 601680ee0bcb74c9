/*
 * Stand-in for OneSignal's outcome-events cache (OneSignal SDK internal, not served), under the
 * name SyncStrategySelector uses: tells whether the second-version service is enabled, read from
 * OneSignal's preferences (off unless stored).
 */
package unnamed;

public final class SyncTracker {
    private static final String PREF_REMOTE_SYNC = "PREFS_OS_OUTCOMES_V2";

    private final com.onesignal.q1 logger;
    private final com.onesignal.i3 store;
    private final com.onesignal.m2 settings;

    public SyncTracker(com.onesignal.q1 logger, com.onesignal.i3 store, com.onesignal.m2 settings) {
        this.logger = logger;
        this.store = store;
        this.settings = settings;
    }

    public boolean isRemoteSyncEnabled() {
        return Boolean.parseBoolean(settings.d(settings.i(), PREF_REMOTE_SYNC, "false"));
    }
}
