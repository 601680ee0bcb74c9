/*
 * A ContextActionHandler whose constructor ignores its arguments and whose handleAction does
 * nothing.
 */
package unnamed;

import android.content.Context;

public class NoOpLogger implements ContextActionHandler {
    public NoOpLogger(Context context, ConfigProvider configProvider) {

    }

    @Override
    public void handleAction(Context context, String action) {
    }
}
