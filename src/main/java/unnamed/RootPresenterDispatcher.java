/*
 * Queues navigation and state changes for a root screen. Each public method wraps a private helper
 * in a FutureTask and passes it to postTask from BasePresenter2. The helpers call the shared view
 * field, casting it to RootView for refresh, reload, dismiss and the error state. Opening the
 * soccer screen uses navigateAndFinish.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;

import java.util.concurrent.FutureTask;

public class RootPresenterDispatcher extends BasePresenter2 {

    /**
     * Order: the base onError handler runs first, then the view is switched into its error state.
     */
    private Void showErrorState(RfError error) throws Exception {
        view.onError(error);
        ((RootView) view).setErrorState(true);
        return null;
    }

    private Void refreshData() throws Exception {
        ((RootView) view).refresh();
        return null;
    }

    private Void reloadPage() throws Exception {
        ((RootView) view).reload();
        return null;
    }

    private Void openSoccerActivity() throws Exception {
        view.navigateAndFinish(SoccerRootActivity.class);
        return null;
    }

    private Void dismissDialog() throws Exception {
        ((RootView) view).dismiss();
        return null;
    }

    /**
     * Overrides the base error path so the error is shown through the task queue rather than at
     * once.
     */
    @Override
    public void handleError(RfError error) {
        this.postTask(new FutureTask<>(() -> this.showErrorState(error)));
    }

    public void postRefresh() {
        this.postTask(new FutureTask<>(() -> this.refreshData()));
    }

    public void postReload() {
        this.postTask(new FutureTask<>(() -> this.reloadPage()));
    }

    public void postOpenSoccer() {
        this.postTask(new FutureTask<>(() -> this.openSoccerActivity()));
    }

    public void postDismiss() {
        this.postTask(new FutureTask<>(() -> this.dismissDialog()));
    }
}
