/*
 * Wraps each screen request in a task for the main thread that calls the matching RootView method
 * with the arguments captured at request time. All public methods go through onRootView, so adding
 * a request type takes one lambda.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.tordavio.fantasy.ui.base.TitledContent;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * Stands between a root presenter and its screen: the presenter asks for navigation, dialogs and
 * content here, from any thread, and each request reaches the attached screen on the main thread.
 * Requests made while no screen is attached are dropped.
 */
public class NavigationView extends BasePresenter2 {

    protected void onRootView(RootViewAction action) {
        runOnMainThread(new FutureTask<Void>((Callable<Void>) () -> {
            // The check runs inside the task, not at request time, so a screen that detaches
            // before the task runs receives nothing, and a view that is not a RootView ignores
            // every request.
            if (view instanceof RootView) {
                action.run((RootView) view);
            }
            return null;
        }));
    }

    public void showAccountMergeDialog(boolean locked, String lockedData) {
        onRootView(root -> root.showAccountMergeDialog(locked, lockedData));
    }

    public void startIntent(Intent intent) {
        onRootView(root -> root.startIntent(intent));
    }

    public void navigateToActivity(Class<?> activityClass, Bundle data) {
        onRootView(root -> root.navigateToActivity(activityClass, data));
    }

    public void addFragment(TitledContent fragment) {
        onRootView(root -> root.addFragment(fragment));
    }

    public void replaceFragment(Fragment fragment) {
        onRootView(root -> root.replaceFragment(fragment));
    }

    public void showMessage(String title, String text, String cta, AlertDialogs.ConfirmListener listener) {
        onRootView(root -> root.showMessage(title, text, cta, listener));
    }

    protected interface RootViewAction {
        void run(RootView root);
    }
}
