/*
 * Forwards every non-null action name to a NoOpLogger taken fresh from the provider on each event.
 * While the provider field is unset, events are silently dropped.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

/**
 * Receives the draft's events (a draft starting, a pick, a round closing) by their action name and
 * hands each to the event dispatcher the graph injects; before injection events are dropped.
 */
public class DraftEventListener {

    private final Context context;
    public Provider<NoOpLogger> eventDispatcherProvider;

    public DraftEventListener(Context context) {
        // Keeps the application context when there is one, so the listener does not hold on to a
        // shorter-lived context.
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public void onDraftEvent(String action) {
        Provider<NoOpLogger> provider = eventDispatcherProvider;
        if (provider != null && action != null) {
            provider.get().handleAction(context, action);
        }
    }
}
