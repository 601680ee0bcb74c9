/*
 * Dialog button handler that finishes the held activity on any click, ignoring which dialog and
 * button fired it.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import org.jetbrains.annotations.Nullable;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
    final Activity activity;

    @Override
    public final void onClick(@Nullable DialogInterface dialog, int which) {
        this.activity.finish();
    }

    FinishOnClickListener(Activity activity) {
        this.activity = activity;
    }
}
