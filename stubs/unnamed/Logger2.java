/*
 * Stand-in for RevenueCat's log helper (RevenueCat SDK internal, not served), under the name
 * PurchaseSkuKt uses: writes the message to the Android log under its category.
 */
package unnamed;

import android.util.Log;

public final class Logger2 {
    private static final String TAG = "Purchases";

    private Logger2() {
    }

    public static void log(Enum<?> category, String message) {
        // Every category is logged at warning level here, unlike RevenueCat's helper, which picks
        // the log level from the category.
        Log.w(TAG, category.name() + ": " + message);
    }
}
