package unnamed;

import android.content.Context;

/**
 * Handles an action string within the given context.
 */
public interface ContextActionHandler {

    /**
     * The action string is interpreted by the implementation within the given context.
     */
    void handleAction(Context context, String action);
}
