/*
 * Combines seven WorkManager constraint controllers covering battery, storage and network
 * conditions and relays their updates to a WorkConstraintsCallback. When a controller reports ids
 * as met, each id is rechecked against every controller and only those none of them constrains are
 * forwarded; ids reported as not met are forwarded unchanged. replaceWorkSpecs gives every
 * controller the same specs to track and reset resets them, and one lock serializes all of these
 * paths.
 */
package unnamed;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.WorkConstraintsCallback;
import androidx.work.impl.constraints.controllers.BatteryChargingController;
import androidx.work.impl.constraints.controllers.BatteryNotLowController;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.constraints.controllers.NetworkConnectedController;
import androidx.work.impl.constraints.controllers.NetworkMeteredController;
import androidx.work.impl.constraints.controllers.NetworkNotRoamingController;
import androidx.work.impl.constraints.controllers.NetworkUnmeteredController;
import androidx.work.impl.constraints.controllers.StorageNotLowController;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.List;

/**
 * Listens to all constraint controllers and reports the work specs whose constraints are met.
 */

public class WorkConstraintsTracker implements ConstraintController.OnConstraintUpdatedCallback {
    private static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");
    private final WorkConstraintsCallback listener;
    private final ConstraintController<?>[] constraintControllers;
    private final Object lock;

    public WorkConstraintsTracker(
            Context context,
            TaskExecutor taskExecutor,
            WorkConstraintsCallback listener) {

        // Controllers get the application context so they do not hold on to a shorter-lived one.
        Context appContext = context.getApplicationContext();

        this.listener = listener;
        constraintControllers = new ConstraintController<?>[]{
                new BatteryChargingController(appContext, taskExecutor),
                new BatteryNotLowController(appContext, taskExecutor),
                new StorageNotLowController(appContext, taskExecutor),
                new NetworkConnectedController(appContext, taskExecutor),
                new NetworkUnmeteredController(appContext, taskExecutor),
                new NetworkNotRoamingController(appContext, taskExecutor),
                new NetworkMeteredController(appContext, taskExecutor),
        };

        // The lock guards controller updates and listener calls; onConstraintMet calls
        // isConstrained while holding it, which works because Java monitors are reentrant.
        lock = new Object();
    }

    @Override
    public void onConstraintMet(List<String> workSpecIds) {
        synchronized (lock) {
            List<String> eligibleWorkSpecIds = new ArrayList<>();

            for (String workSpecId : workSpecIds) {
                // isConstrained returns true when no controller constrains the id, so this keeps
                // only ids with every constraint satisfied.
                if (isConstrained(workSpecId)) {
                    Logger.get().debug(TAG, String.format("Constraints met for %s", workSpecId));
                    eligibleWorkSpecIds.add(workSpecId);
                }
            }

            // With a null listener the result is dropped, though eligibility is still checked and
            // logged.
            if (listener != null) {
                // The list is forwarded even when empty, as when another controller still blocks
                // every reported id.
                listener.onAllConstraintsMet(eligibleWorkSpecIds);
            }
        }
    }

    @Override
    public void onConstraintNotMet(List<String> workSpecIds) {
        synchronized (lock) {
            if (listener != null) {
                // One unmet constraint is enough to block a spec, so these ids go out without
                // rechecking.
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
            for (ConstraintController<?> controller : constraintControllers) {
                // Controllers are checked in array order and the first one constraining the id
                // ends the search.
                if (controller.isWorkSpecConstrained(workSpecId)) {
                    Logger.get().debug(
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
            for (ConstraintController<?> controller : constraintControllers) {
                // With callbacks detached, updates a controller raises while replacing are not
                // delivered, so no spec is judged while some controllers hold the new list and
                // others the old one.
                controller.setCallback(null);
            }
            for (ConstraintController<?> controller : constraintControllers) {
                controller.replace(workSpecs);
            }
            for (ConstraintController<?> controller : constraintControllers) {
                controller.setCallback(this);
            }
        }
    }

    public void reset() {
        synchronized (lock) {
            // Resetting under the lock keeps it from interleaving with a replace or an eligibility
            // check.
            for (ConstraintController<?> controller : constraintControllers) {
                controller.reset();
            }
        }
    }
}
