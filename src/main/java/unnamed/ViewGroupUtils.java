/*
 * Picks by Android API level how to create a view overlay and how to suppress layout on a
 * ViewGroup. From API 29 the platform call is used directly, and below 18 a legacy helper is used.
 * Between 18 and 28 the call is attempted, and a missing method turns it off for later calls.
 */
package unnamed;

import android.os.Build;
import android.view.ViewGroup;

class ViewGroupUtils {
    private static boolean suppressLayoutEnabled = true;

    static ViewCollection createOverlay(ViewGroup
                                                  host) {
        return (ViewCollection)(Build.VERSION.SDK_INT >= 18 ? new ViewGroupOverlayWrapper(host) : ViewGroupOverlay2.forGroup(host));
    }

    private static void suppressLayoutCompat(ViewGroup group, boolean suppress) {
        if (suppressLayoutEnabled) {
            try {
                group.suppressLayout(suppress);
            } catch (NoSuchMethodError e) {
                // The flag is static, so after one failure every later call on API 18 to 28 does
                // nothing for the rest of the process.
                suppressLayoutEnabled = false;
            }
        }

    }

    static void suppressLayout(ViewGroup group, boolean suppress) {
        if (Build.VERSION.SDK_INT >= 29) {
            group.suppressLayout(suppress);
        } else if (Build.VERSION.SDK_INT >= 18) {
            suppressLayoutCompat(group, suppress);
        } else {
            ViewGroupBase.suppressLayoutLegacy(group, suppress);
        }

    }
}
