/*
 * An eagerly created singleton that wraps the support-library permission calls. hasPermission
 * checks the grant, and requestPermission either runs the action at once or shows an optional hint
 * and then asks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Runtime permissions. A request for a permission already held runs its action at once; otherwise
 * the system asks the user and the activity receives the answer in onRequestPermissionsResult
 * under the given request code.
 */
public final class PermissionManager {

    private static final PermissionManager INSTANCE = new PermissionManager();

    private PermissionManager() {
    }

    public static PermissionManager getInstance() {
        return INSTANCE;
    }

    public boolean hasPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * The rationale, when given, is shown before asking again a user who refused once.
     */
    public void requestPermission(Activity activity, String permission, int requestCode, String rationale, PermissionAction onGranted) {
        if (hasPermission(activity, permission)) {
            if (onGranted != null) {
                // Runs on the caller's thread before requestPermission returns; a null action is
                // allowed.
                onGranted.execute();
            }
            return;
        }
        // The platform answers true only after an earlier refusal, so a first-time request shows
        // no toast.
        if (rationale != null && ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
            Toast.makeText(activity, rationale, Toast.LENGTH_LONG).show();
        }
        // When the answer comes later, onGranted is not run from here; the activity's result
        // handler has to act on it.
        ActivityCompat.requestPermissions(activity, new String[]{permission}, requestCode);
    }
}
