/*
 * Keeps one value of type T, read by subclasses through readState, and passes its changes to a set
 * of listeners. Adding the first listener triggers a fresh read and onTrackingStarted, and
 * removing the last one triggers onTrackingStopped. setState pushes later changes to the listeners
 * on the task executor's background thread. Listener and state updates all happen under one lock.
 */
package unnamed;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ConstraintTracker<T> {

    private static final String TAG = Logger.tagWithPrefix("ConstraintTracker");

    protected final Context appContext;

    protected final TaskExecutor taskExecutor;

    private final Object lock = new Object();
    /**
     * Insertion-ordered and duplicate-free, so each listener is registered once and notified in
     * the order it was added.
     */
    private final Set<ConstraintListener<T>> listeners = new LinkedHashSet<>();
    T currentState;

    ConstraintTracker(Context context, TaskExecutor taskExecutor) {
        this.appContext = context.getApplicationContext();
        this.taskExecutor = taskExecutor;
    }

    /**
     * Subscribes {@code listener} for changes in this constraint.
     */
    public void addListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            // A listener already in the set is ignored entirely, so it gets no second initial
            // callback.
            if (listeners.add(listener)) {
                if (listeners.size() == 1) {
                    currentState = readState();
                    Logger.get().debug(TAG, String.format("%s: initial state = %s", getClass().getSimpleName(), currentState));
                    onTrackingStarted();
                }
                // Each newly added listener is told the current state at once, on the calling
                // thread and while the lock is held.
                listener.onConstraintChanged(currentState);
            }
        }
    }

    /**
     * Unsubscribes {@code listener} for changes in this constraint.
     */
    public void removeListener(ConstraintListener<T> listener) {
        synchronized (lock) {
            if (listeners.remove(listener) && listeners.isEmpty()) {
                onTrackingStopped();
            }
        }
    }

    /**
     * Sets the new state. Need to notify the listeners if the state has changed.
     */
    public void setState(final T newState) {
        synchronized (lock) {
            // Covers both null and equal values, so an unchanged state, including null replaced by
            // null, notifies nobody.
            if (currentState == newState
                    || (currentState != null && currentState.equals(newState))) {
                return;
            }
            currentState = newState;

            // The copy fixes which listeners the background loop visits, so adding or removing
            // listeners after this call does not affect it.
            final List<ConstraintListener<T>> listenersCopy = new ArrayList<>(listeners);
            taskExecutor.getBackgroundExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    for (ConstraintListener<T> listener : listenersCopy) {
                        listener.onConstraintChanged(currentState);
                    }
                }
            });
        }
    }

    /**
     * Returns the current state.
     *
     * @return the current state.
     */
    public abstract T readState();

    /**
     * Called when we're starting tracking.
     */
    public abstract void onTrackingStarted();

    /**
     * Called when we're stopping tracking.
     */
    public abstract void onTrackingStopped();
}
