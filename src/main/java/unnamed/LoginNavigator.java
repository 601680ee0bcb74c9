/*
 * Maps each call onto BasePresenter2: handleAuthEvent attaches the screen, release detaches it,
 * and showLoading turns loading on.
 */
package unnamed;

import java.util.concurrent.FutureTask;

/**
 * The start-up screen's side of the start-up flow: it shows progress and errors on the attached
 * screen and opens the next one, always on the main thread.
 */
public class LoginNavigator extends BasePresenter2 {

    public void handleAuthEvent(BaseView view) {
        attachView(view);
    }

    public void release() {
        detachView();
    }

    public void showLoading() {
        setLoading(true);
    }

    public void openActivity(Class<?> activityClass) {
        // The task reads view only when it runs on the main thread, so a screen must still be
        // attached at that point.
        runOnMainThread(new FutureTask<Void>(() -> {
            view.navigateTo(activityClass);
            return null;
        }));
    }
}
