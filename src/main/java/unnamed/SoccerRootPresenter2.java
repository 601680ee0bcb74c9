/*
 * Drives a soccer root screen by wrapping each view update in a FutureTask and handing it to
 * enqueue from BasePresenter2. Each public method maps to one private step. start calls
 * showLoading, loadData calls hideLoading and retry calls showEmpty. refresh shows content then
 * the retry control, openRoot opens SoccerRootActivity, and onError shows the error then retry.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.ui.soccer.SoccerRootActivity;

import java.util.concurrent.FutureTask;

public class SoccerRootPresenter2 extends BasePresenter2{
    /**
     * Private Methods
     */
    private Void hideLoading() throws Exception {
        // Logic which has to delegate to view
        ((ScreenStateView)view).showLoading();
        return null;
    }

    private Void showProgress() throws Exception {
        // Logic which has to delegate to view
        ((ScreenStateView)view).hideLoading();

        return null;
    }

    private Void hideProgressOnly() throws Exception {
        // Logic which has to delegate to view
        ((ScreenStateView)view).showEmpty();
        return null;
    }

    private Void refreshAndHide() throws Exception {
        ((ScreenStateView)view).showContent();
        ((ScreenStateView)view).showRetry();
        return null;
    }


    private Void openSoccerRoot() throws Exception {
        view.openActivity(SoccerRootActivity.class);
        return null;
    }

    /**
     * Shows the error first, then the retry control, both from the same task.
     */
    private Void showErrorAndHide(RfError error) throws Exception {
        // Logic which has to delegate to view
        view.showError(error);
        ((ScreenStateView)view).showRetry();
        return null;
    }

    /**
     * Public Methods
     */

    public void start() {
        // Nothing reaches the view here; the callable runs only when the queued FutureTask itself
        // is run.
        FutureTask<Void> futureTask = new FutureTask<>(
                this::hideLoading
        );
        enqueue(futureTask);
    }

    @Override
    public void onError(RfError error) {
        FutureTask<Void> futureTask = new FutureTask<>(
                () -> showErrorAndHide(error)
        );
        enqueue(futureTask);
    }

    /**
     * public Methods
     */

    public void loadData() {
        FutureTask<Void> futureTask = new FutureTask<>(
                this::showProgress
        );
        enqueue(futureTask);
    }


    public void retry() {
        FutureTask<Void> futureTask = new FutureTask<>(
                this::hideProgressOnly
        );
        enqueue(futureTask);
    }


    public void refresh() {
        FutureTask<Void> futureTask = new FutureTask<>(
                this::refreshAndHide
        );
        enqueue(futureTask);
    }



    public void openRoot() {
        FutureTask<Void> futureTask = new FutureTask<>(
                this::openSoccerRoot
        );

        enqueue(futureTask);
    }


}
