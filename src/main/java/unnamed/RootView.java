/*
 * Declares the screen-level operations a root view offers, with default methods that forward
 * convenience names to the abstract ones. Loading is shown or hidden through setLoadingVisible,
 * and both kinds of dialog go to addFragment. Status goes to showAccountMergeDialog, and activity
 * launches go to startIntent or navigateToActivity. Implementers supply only the abstract methods.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tordavio.fantasy.ui.base.TitledContent;

public interface RootView extends BaseView {
    default void showLoading() {
        setLoadingVisible(true);
    }

    /**
     * Behaves exactly like showFragmentDialog; both add the content through addFragment.
     */
    default void showDialog(TitledContent show) {
        addFragment(show);
    }

    default void showFragmentDialog(TitledContent show) {
        addFragment(show);
    }

    default void startActivityIntent(Intent intent) {
        startIntent(intent);
    }

    default void showStatus(boolean visible, String message) {
        showAccountMergeDialog(visible, message);
    }

    default void showFragment(Fragment fragmentDialogFragment) {
        replaceFragment(fragmentDialogFragment);
    }

    void close();

    /**
     * Overload resolution sends this four-argument call to the abstract showDialog declared below,
     * not to the TitledContent version.
     */
    default void showMessage(String title, String text, String cta, AlertDialogs.ConfirmListener listener) {
        showDialog(title, text, cta, listener);
    }

    default void hideLoading() {
        setLoadingVisible(false);
    }

    default void openScreen(Class activity, Bundle intent) {
        navigateToActivity(activity, intent);
    }

    void updateToolbarForFragment(TitledContent fragment);

    void addFragment(TitledContent fragment);

    void replaceFragment(Fragment fragment);

    void startIntent(Intent intent);

    void navigateToActivity(Class<?> activityClass, Bundle data);

    void showAccountMergeDialog(boolean locked, String lockedData);

    void showConfetti();

    void showPremiumSubscribedDialog();

    void showDialog(String title, String message, String positiveButton, AlertDialogs.ConfirmListener listener);
}
