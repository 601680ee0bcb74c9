/*
 * Dialog button handler that opens the stored store URL with a VIEW intent. When no activity can
 * handle that URL, it falls back to the Play Store web page for this app's package.
 */
package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import org.jetbrains.annotations.Nullable;

final class StoreOnClickListener implements DialogInterface.OnClickListener {
    final Activity activity;
    final String storeUrl;

    @Override
    public final void onClick(@Nullable DialogInterface dialog, int which) {
        try {
            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.storeUrl)));
        } catch (ActivityNotFoundException e) {
            // The fallback link is built from the package name, in the form details?id=<package>.
            String packageName = this.activity.getPackageName();

            this.activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)));
        }

    }

    StoreOnClickListener(Activity activity, String storeUrl) {
        this.activity = activity;
        this.storeUrl = storeUrl;
    }
}
