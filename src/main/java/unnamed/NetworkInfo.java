/*
 * Asks the system connectivity service whether the active network offers internet access, using
 * the capability check from API 23 onward and the older network info below it.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;

/**
 * Whether the device can reach the internet now.
 */
public class NetworkInfo {

    private final ConnectivityManager connectivityManager;

    public NetworkInfo(Context context) {
        // The service comes from the application context, so this object holds no reference to the
        // caller's activity.
        this.connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    public boolean isConnected() {
        if (connectivityManager == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Network network = connectivityManager.getActiveNetwork();
            NetworkCapabilities capabilities = network != null ? connectivityManager.getNetworkCapabilities(network) : null;
            // A network that declares internet capability counts as connected even if that access
            // has not been validated.
            return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        }
        // Fully qualified because this class shares the platform type's simple name.
        android.net.NetworkInfo active = connectivityManager.getActiveNetworkInfo();
        return active != null && active.isConnected();
    }
}
