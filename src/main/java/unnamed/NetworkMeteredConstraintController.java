/*
 * Links work whose required network type is METERED to the shared network state tracker from
 * Trackers. acceptsItem selects those WorkSpecs, and matchesItem returns true for any NetworkState
 * that is not a connected metered network.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import androidx.work.Logger;
import androidx.work.NetworkType;
import androidx.work.impl.constraints.NetworkState;
import androidx.work.impl.constraints.trackers.Trackers;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

/**
 * A {@link ItemSelectionTracker} that tracks the network metered constraint applied to a Job.
 */
public class NetworkMeteredConstraintController
        extends ItemSelectionTracker<NetworkState> {
    private static final String TAG = Logger.tagWithPrefix("NetworkMeteredCtrlr");

    public NetworkMeteredConstraintController(Context context, TaskExecutor taskExecutor) {
        super(Trackers.getInstance(context, taskExecutor).getNetworkStateTracker());
    }

    @Override
    boolean acceptsItem(WorkSpec workSpec) {
        return workSpec.constraints.getRequiredNetworkType() == NetworkType.METERED;
    }

    @Override
    boolean matchesItem(NetworkState network) {
        // Below API 26 metering is not checked: any connected network passes, and only a
        // disconnected one yields true.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Logger.get().debug(TAG, "Metered network constraint is not supported before API 26, only checking for connected state.");
            return !network.isConnected();
        }
        return !(network.isConnected() && network.isMetered());
    }
}
