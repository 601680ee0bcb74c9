/*
 * Implements every view callback as a default method, so a screen overrides only what it needs.
 * Each role is a chain of delegating names that ends in one method acting on the host Activity.
 * hostActivity finds that Activity whether the view is an Activity, a support Fragment or a View,
 * and each action does nothing when none is found.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.ui.base.BaseActivity;

import java.util.concurrent.FutureTask;

/**
 * What every screen offers its presenter: running updates on the main thread, loading state,
 * errors and navigation. Screens name these callbacks differently, so each role has several names;
 * within a role each name defaults to the next one, so a screen that overrides any of them receives
 * the calls made through the names before it, and the last name does the work for a screen that
 * overrides none. Activities and fragments are both supported as views.
 */
public interface BaseView {

    default void runOnUi(FutureTask<Void> task) {
        runOnMainThread(task);
    }

    /**
     * Runs the task at once when called on the main thread, else posts it there.
     */
    default void runOnMainThread(FutureTask<Void> task) {
        // Compares the current thread's looper with the main looper. A thread without a looper
        // gets null and takes the post branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            // Each call creates a new Handler on the main looper, so the task runs after the
            // messages already queued there.
            new Handler(Looper.getMainLooper()).post(task);
        }
    }

    default void loading(boolean loading) {
        showLoading(loading);
    }

    default void showLoading(boolean loading) {
        setLoadingVisible(loading);
    }

    default void setLoadingVisible(boolean loading) {
        setProgressVisible(loading);
    }

    default void setProgressVisible(boolean loading) {
        showProgress(loading);
    }

    /**
     * On the app's screens this is their spinner; ProfileActivity and LogDetailActivity route
     * their setLoading here, so it must not come back to setLoading.
     */
    default void showProgress(boolean loading) {
        Activity activity = hostActivity(this);
        // A BaseActivity shows its own spinner under the generic key. Any other host falls back to
        // blocking touches through setLoading.
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).setLoadingFor(loading, "generic");
        } else {
            setLoading(loading);
        }
    }

    /**
     * While loading, the screen's window takes no touches, so nothing is tapped twice.
     */
    default void setLoading(boolean loading) {
        Activity activity = hostActivity(this);
        if (activity == null) {
            return;
        }
        if (loading) {
            // FLAG_NOT_TOUCHABLE drops touches for the whole window until the flag is cleared, so
            // every true must be followed by a false.
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /**
     * Enables or disables every view of the screen.
     */
    default void setEnabled(boolean enabled) {
        Activity activity = hostActivity(this);
        if (activity != null) {
            // Starts from the content root, so the whole layout below the window decor is walked.
            setEnabled(activity.findViewById(android.R.id.content), enabled);
        }
    }

    default void showError(RfError error) {
        onRequestError(error);
    }

    default void onRequestError(RfError error) {
        onError(error);
    }

    /**
     * Shows the error's message briefly.
     */
    default void onError(RfError error) {
        Activity activity = hostActivity(this);
        // Nothing is shown when the host is gone, the error is null or the error has no message.
        if (activity != null && error != null && error.message() != null) {
            Toast.makeText(activity, error.message(), Toast.LENGTH_LONG).show();
        }
    }

    default void onActivityClassSelected(Class<?> activityClass) {
        onActivityLaunched(activityClass);
    }

    default void onActivityLaunched(Class<?> activityClass) {
        onActivityNavigated(activityClass);
    }

    default void onActivityNavigated(Class<?> activityClass) {
        onNavigate(activityClass);
    }

    default void onNavigate(Class<?> activityClass) {
        openActivity(activityClass);
    }

    default void openActivity(Class<?> activityClass) {
        navigateTo(activityClass);
    }

    /**
     * Starts the given screen on top of this one.
     */
    default void navigateTo(Class<?> activityClass) {
        Activity activity = hostActivity(this);
        if (activity != null) {
            // Uses an explicit intent for the class with nothing added to it, so the target screen
            // gets no extras.
            activity.startActivity(new Intent(activity, activityClass));
        }
    }

    /**
     * Starts the given screen and closes this one.
     */
    default void navigateAndFinish(Class<?> activityClass) {
        // Starting comes before finishing, and with no host neither happens.
        navigateTo(activityClass);
        Activity activity = hostActivity(this);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Marks the screen as failed: it stays disabled until the state is cleared.
     */
    default void setErrorState(boolean error) {
        // Clearing the error state enables every view again, including views the screen had
        // disabled on purpose.
        setEnabled(!error);
    }

    default void refresh() {
        reload();
    }

    /**
     * Rebuilds the screen, which loads its content again.
     */
    default void reload() {
        Activity activity = hostActivity(this);
        if (activity != null) {
            // recreate destroys and rebuilds the Activity, so its fragments and their presenters
            // go through their lifecycle again.
            activity.recreate();
        }
    }

    /**
     * Closes the screen.
     */
    default void dismiss() {
        Activity activity = hostActivity(this);
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * Returns null for a fragment not attached to an Activity, and for a View whose context is not
     * itself an Activity, such as a wrapped context.
     */
    private static Activity hostActivity(BaseView view) {
        if (view instanceof Activity) {
            return (Activity) view;
        }
        if (view instanceof Fragment) {
            return ((Fragment) view).getActivity();
        }
        if (view instanceof View) {
            Context context = ((View) view).getContext();
            return context instanceof Activity ? (Activity) context : null;
        }
        return null;
    }

    /**
     * Walks the tree depth first, setting each view before its children.
     */
    private static void setEnabled(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        view.setEnabled(enabled);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                setEnabled(group.getChildAt(i), enabled);
            }
        }
    }
}
