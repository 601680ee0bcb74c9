package unnamed;

import android.content.Context;

import androidx.work.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to all constraint controllers and reports the work specs whose constraints are met.
 */

public class WorkConstraintsTracker implements ItemSelectionTracker.SelectionListener {
    /**
     * The tag is also used below for the per-spec constraint log lines.
     */
    private static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    private final WorkConstraintsListener listener;
    private final ItemSelectionTracker<?>[] constraintControllers;
    private final Object lock;

    public WorkConstraintsTracker(
            Context context,
            TaskExecutor taskExecutor,
            WorkConstraintsListener listener) {

        // Controllers receive the application context rather than the caller's context.
        Context appContext = context.getApplicationContext();

        this.listener = listener;
        // Order matters for logging: isConstrained stops at the first controller that selects a
        // spec and names only that one.
        constraintControllers = new ItemSelectionTracker<?>[]{
                new BatteryChargingConstraintController(appContext, taskExecutor),
                new BatteryNotLowConstraintController(appContext, taskExecutor),
                new StorageNotLowConstraintController(appContext, taskExecutor),
                new NetworkConnectedConstraintController(appContext, taskExecutor),
                new NetworkMeteredConstraintController2(appContext, taskExecutor),
                new NetworkNotRoamingConstraintController(appContext, taskExecutor),
                new NetworkMeteredConstraintController(appContext, taskExecutor),
        };

        // Guards every read and update of the controllers and every listener callback.
        lock = new Object();
    }

    @Override
    public void onSelectionAdded(List<String> workSpecIds) {
        synchronized (lock) {
            // May end up empty; the listener is still called with the empty list.
            List<String> eligibleWorkSpecIds = new ArrayList<>();

            for (String workSpecId : workSpecIds) {
                if (isConstrained(workSpecId)) {
                    Logger.get().a(TAG, String.format("Constraints met for %s", workSpecId));
                    eligibleWorkSpecIds.add(workSpecId);
                }
            }

            // With no listener, the result is computed and then dropped.
            if (listener != null) {
                listener.onAllConstraintsMet(eligibleWorkSpecIds);
            }
        }
    }

    @Override
    public void onSelectionRemoved(List<String> workSpecIds) {
        synchronized (lock) {
            if (listener != null) {
                // Removals are forwarded unfiltered, without checking the other controllers.
                listener.onAllConstraintsNotMet(workSpecIds);
            }
        }
    }

    /**
     * @param workSpecId The {@link WorkSpec} id to test
     * @return {@code true} if the given {@link WorkSpec} is not being constrained by any
     * constraint controller
     */
    public boolean isConstrained(String workSpecId) {
        synchronized (lock) {
            for (ItemSelectionTracker<?> controller : constraintControllers) {
                // A spec held by any one controller counts as blocked.
                if (controller.isSelected(workSpecId)) {
                    Logger.get().a(
                            TAG,
                            String.format(
                                    "Work %s constrained by %s",
                                    workSpecId,
                                    controller.getClass().getSimpleName()));
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Replaces all {@link WorkSpec}s that need to be tracked by this class.
     *
     * @param workSpecs the full list of {@link WorkSpec}s that need to be tracked
     */
    public void replaceWorkSpecs(Iterable<WorkSpec> workSpecs) {
        synchronized (lock) {
            // Detach the listener while the controllers are updated, then attach it again.
            for (ItemSelectionTracker<?> controller : constraintControllers) {
                controller.setListener(null);
            }
            for (ItemSelectionTracker<?> controller : constraintControllers) {
                // The same Iterable is walked once per controller, so it must allow repeated
                // iteration.
                controller.updateSelection(workSpecs);
            }
            for (ItemSelectionTracker<?> controller : constraintControllers) {
                controller.setListener(this);
            }
        }
    }

    /**
     * Clears every controller's selection; the listener attachments are left as they are.
     */
    public void reset() {
        synchronized (lock) {
            for (ItemSelectionTracker<?> controller : constraintControllers) {
                controller.clearSelection();
            }
        }
    }
}
