/*
 * Compares the device against the stored Android version entry found under the fixed key in the
 * code, then shows a dialog on the given activity. The dialog is either an unsupported-OS notice
 * that finishes the activity, or an update prompt linking to the store that is optional for ACTIVE
 * and forced for INACTIVE. isVersionInactive() reports only the INACTIVE case.
 */
package unnamed;

import android.app.Activity;
import android.os.Build;

import androidx.appcompat.app.AlertDialog;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.AppVersionControl;
import com.tordavio.fantasy.domain.models.enums.VersionStatus;

import org.jetbrains.annotations.NotNull;

public final class SessionController {
    @NotNull
    private StringProvider manager;
    @NotNull
    private final AppPreferences preferencesService;

    private final void showUnsupportedDialog(Activity activity) {
        // No dialog is built for an activity that is already on its way out.
        if (!activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RfDialogStyle);
            builder.setMessage(manager.translate("android_version_not_supported_label")).setTitle(manager.translate("dialog_warning_title"));
            // Not cancelable, so the only way out is OK, which finishes the activity.
            builder.setCancelable(false);
            builder.setPositiveButton(manager.translate("dialog_ok_button"), new FinishOnClickListener(activity));
            builder.create().show();

        }
    }

    private final void showUpdateDialog(Activity activity, boolean required, String message, String storeUrl) {
        if (!activity.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.RfDialogStyle);
            builder.setMessage(message).setTitle(manager.translate("dialog_version_title"));
            // required ^ true is !required: a required update cannot be dismissed by pressing back
            // or touching outside the dialog.
            builder.setCancelable(required ^ true);
            builder.setPositiveButton(manager.translate("dialog_update_button"), new StoreOnClickListener(activity, storeUrl));
            // Only optional updates get a close button; its null listener means the click just
            // dismisses the dialog.
            if (!required) {
                builder.setNegativeButton(manager.translate("dialog_close_button"), null);
            }

            builder.create().show();
        }
    }

    public final boolean isVersionInactive() {
        // Expects getAppVersionControl() and its Android entry to be present, because this call
        // dereferences both.
        AppVersionControl.AppVersion androidVersion = preferencesService.getAppVersionControl().getAndroidVersion();
        AppVersionControl.Version version = (AppVersionControl.Version) androidVersion.getVersions().get("5.10.23");
        boolean inactive;
        // True only for a found entry whose status is INACTIVE; a missing entry or a null status
        // gives false.
        if (version != null && version.getStatus() != null && version.getStatus() == VersionStatus.INACTIVE) {
            inactive = true;
        } else {
            inactive = false;
        }

        return inactive;
    }

    public final void checkAppVersion(@NotNull Activity activity) {
        // No stored version control means there is nothing to check yet.
        if (preferencesService.getAppVersionControl() == null) {
            return;
        }

        AppVersionControl.AppVersion androidVersion = preferencesService.getAppVersionControl().getAndroidVersion();
        AppVersionControl.Version version = (AppVersionControl.Version) androidVersion.getVersions().get("5.10.23");
        // No entry under the key means no dialog.
        if (version == null) {
            return;
        }

        VersionStatus status;
        // The OS check comes first: with minOs 24 on API 23, for example, the unsupported dialog
        // shows whatever the status is.
        if (Build.VERSION.SDK_INT < version.getMinOs()) {
            showUnsupportedDialog(activity);
        } else if (version.getStatus() != null && version.getStatus() != VersionStatus.CURRENT) {
            // Reached only for a non-null status other than CURRENT, which needs no prompt.
            status = version.getStatus();
            if (status != null) {
                switch (status) {
                    case ACTIVE:
                        String message = version.getNotes();
                        AppVersionControl.AppVersion storeVersion = preferencesService.getAppVersionControl().getAndroidVersion();
                        String storeUrl = storeVersion.getStoreUrl();

                        this.showUpdateDialog(activity, false, message, storeUrl);
                        break;
                    case INACTIVE:
                        message = version.getNotes();
                        storeVersion = preferencesService.getAppVersionControl().getAndroidVersion();
                        storeUrl = storeVersion.getStoreUrl();

                        this.showUpdateDialog(activity, true, message, storeUrl);
                        break;
                    default:
                        break;
                }
            }
        }
    }

    public SessionController(@NotNull AppPreferences preferencesService, @NotNull StringProvider manager) {

        super();
        this.preferencesService = preferencesService;
        this.manager = manager;
    }
}
