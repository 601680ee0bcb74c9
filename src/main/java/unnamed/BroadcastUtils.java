/*
 * Looks up broadcast receivers for an intent through the PackageManager and sends each one its own
 * package-scoped copy of the intent.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.Collections;
import java.util.List;

public class BroadcastUtils {

    public static boolean hasReceiver(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryBroadcastReceivers(intent, 0);
        return resolveInfo != null && resolveInfo.size() > 0;
    }

    public static List<ResolveInfo> queryReceivers(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> resolveInfo = packageManager.queryBroadcastReceivers(intent, 0);
        if (resolveInfo == null) {
            // A null lookup result becomes an empty list so callers can test its size without a
            // null check.
            resolveInfo = Collections.emptyList();
        }
        return resolveInfo;
    }

    public static void sendBroadcastOrThrow(Context context, Intent intent) throws AppException {
        List<ResolveInfo> receivers = queryReceivers(context, intent);
        // Having no matching receiver is an error here rather than a silent no-op.
        if (receivers.size() == 0) {
            throw new AppException("unable to resolve intent: " + intent.toString());
        }

        for (ResolveInfo resolveInfo : receivers) {
            // Each receiver gets a copy of the intent restricted with setPackage to that
            // receiver's package, so the caller's intent is left unchanged.
            Intent explicitIntent = new Intent(intent);
            if (resolveInfo != null) {
                explicitIntent.setPackage(resolveInfo.activityInfo.packageName);
                context.sendBroadcast(explicitIntent);
            }
        }
    }
}
