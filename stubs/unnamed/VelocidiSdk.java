/*
 * Stand-in for the Velocidi SDK's entry point (not served), under the name VelocidiAnalytics uses:
 * Companion.init(config, context) keeps the configuration; nothing is sent anywhere.
 */
package unnamed;

import android.content.Context;

public final class VelocidiSdk {
    public static final Companion Companion = new Companion();

    private static VelocidiConfig config;

    private VelocidiSdk() {
    }

    public static final class Companion {
        private Companion() {
        }

        /** Each call replaces the configuration. */
        public void init(VelocidiConfig newConfig, Context context) {
            synchronized (VelocidiSdk.class) {
                config = newConfig;
            }
        }
    }
}
