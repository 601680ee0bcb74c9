/*
 * Connects WorkManager's network state tracker to ItemSelectionTracker for work that needs an
 * unmetered network. matchesItem flags a state that is offline or metered, which an unmetered
 * requirement cannot use. acceptsItem selects work specs that require UNMETERED, or
 * TEMPORARILY_UNMETERED on API 30 and later.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

public class NetworkMeteredConstraintController2 extends ItemSelectionTracker<NetworkState> {
    public NetworkMeteredConstraintController2(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean matchesItem(NetworkState networkState) {
        return !networkState.isConnected() || networkState.isMetered();
    }

    @Override
    boolean acceptsItem(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.UNMETERED || (Build.VERSION.SDK_INT >= 30 && workSpec.constraints.getRequiredNetworkType() == NetworkType.TEMPORARILY_UNMETERED);
    }
}
