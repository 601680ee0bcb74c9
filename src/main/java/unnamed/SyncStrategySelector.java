/*
 * Picks the sync operation according to the tracker's mode. Remote mode yields a
 * RemoteSyncStrategy with a SyncApiGateway; otherwise it yields a LocalSyncStrategy with a
 * LocalSyncGateway. Both are built around the same logger, tracker and api client. A held strategy
 * is reused only if its type matches the current mode; otherwise a new one is built.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SyncStrategySelector {
    private SyncOperation strategy;
    private final com.onesignal.q1 logger;
    private final com.onesignal.d3 apiClient;
    private final SyncTracker tracker;

    public SyncStrategySelector(@NotNull com.onesignal.q1 logger, @NotNull com.onesignal.d3 apiClient, @Nullable com.onesignal.i3 store, @Nullable com.onesignal.m2 settings) {
        this.logger = logger;
        this.apiClient = apiClient;
        // Both are declared nullable but checked here, so a null store or settings fails at
        // construction rather than later inside the tracker.
        Intrinsics.checkNotNull(store);
        Intrinsics.checkNotNull(settings);
        this.tracker = new SyncTracker(logger, store, settings);
    }

    private final SyncStrategy createStrategy() {
        return this.tracker.isRemoteSyncEnabled() ? new RemoteSyncStrategy(this.logger, this.tracker, new SyncApiGateway(this.apiClient)) : new LocalSyncStrategy(this.logger, this.tracker, new LocalSyncGateway(this.apiClient));
    }

    // Reuses the current strategy only while it still matches the tracker's mode.
    private final SyncOperation cachedStrategy() {
        // The mode is read again in each branch, so a mode change between calls makes a held
        // strategy of the other type fall through to createStrategy.
        if (!tracker.isRemoteSyncEnabled()) {
            SyncOperation current = this.strategy;
            if (current instanceof LocalSyncStrategy) {
                Intrinsics.checkNotNull(current);
                return current;
            }
        }
        if (tracker.isRemoteSyncEnabled()) {
            SyncOperation current = this.strategy;
            if (current instanceof RemoteSyncStrategy) {
                Intrinsics.checkNotNull(current);
                return current;
            }
        }
        return this.createStrategy();
    }

    @NotNull
    public final SyncOperation getStrategy() {
        // With no held strategy, this builds one directly; otherwise cachedStrategy decides
        // whether the held one still fits the mode.
        return strategy != null ? cachedStrategy() : createStrategy();
    }
}
