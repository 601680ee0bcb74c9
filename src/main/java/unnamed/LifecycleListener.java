/*
 * Callbacks for four lifecycle moments, each handed the triggering lifecycle Event.
 */
package unnamed;

import androidx.lifecycle.Lifecycle.Event;

public interface LifecycleListener {
    void onStarted (Event event);
    void onStopped (Event event);
    void onPaused (Event event);
    void onResumed (Event event);
}
