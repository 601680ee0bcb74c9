/*
 * Stand-in for the Velocidi SDK's configuration (not served), under the name VelocidiAnalytics
 * uses: the tracking host.
 */
package unnamed;

import android.net.Uri;

public final class VelocidiConfig {
    private final Uri host;

    public VelocidiConfig(Uri host) {
        this.host = host;
    }
}
