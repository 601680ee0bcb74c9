/*
 * Stand-in for the RevenueCat Purchases SDK entry point (not served): configure(context, api key)
 * and l0 (debug logs). It reaches no store and no server: every user is unpaid.
 */
package com.revenuecat.purchases;

import android.content.Context;

public final class Purchases {

    private Purchases() {
    }

    /** Sets up the shared instance (see q.V()) for an anonymous user. */
    public static q configure(Context context, String apiKey) {
        return q.configure(context, apiKey);
    }

    /** Turns debug logging on or off. */
    public static void l0(boolean enabled) {
        q.setDebugLogsEnabled(enabled);
    }
}
