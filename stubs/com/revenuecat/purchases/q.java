/*
 * Stand-in for the RevenueCat Purchases instance under this build's minified name (RevenueCat SDK,
 * not served): V() is the shared instance, g0() logs the user out. Users are anonymous and unpaid.
 */
package com.revenuecat.purchases;

import android.content.Context;
import android.util.Log;

import java.util.UUID;

public final class q {
    private static final String TAG = "Purchases";

    private static q shared;
    private static boolean debugLogs;

    private String appUserId = newAnonymousId();

    private q() {
    }

    /** The stand-in needs neither the context nor the key: it reaches no server. */
    static synchronized q configure(Context context, String apiKey) {
        shared = new q();
        debug("configured for " + shared.appUserId);
        return shared;
    }

    static synchronized void setDebugLogsEnabled(boolean enabled) {
        debugLogs = enabled;
    }

    /** The instance set up by Purchases.configure; throws before that, as the SDK does. */
    public static synchronized q V() {
        if (shared == null) {
            throw new IllegalStateException("Purchases is not configured");
        }
        return shared;
    }

    /** Logs out: the instance goes on with a new anonymous user. */
    public synchronized void g0() {
        // Always succeeds here, while RevenueCat reports an error when asked to log out a user who
        // is already anonymous, as every user here is.
        appUserId = newAnonymousId();
        debug("logged out, now " + appUserId);
    }

    private static String newAnonymousId() {
        return "$anonymous:" + UUID.randomUUID().toString().replace("-", "");
    }

    private static void debug(String message) {
        if (debugLogs) {
            Log.d(TAG, message);
        }
    }
}
