/*
 * Keeps the presenter's single view reference and routes every UI update through runOnMainThread,
 * which reads the reference once and hands a wrapper task to the view's runOnUi. The loading,
 * enabled-state and error helpers build tasks that call the view. attach and detach only set or
 * clear the field.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;

import java.util.concurrent.FutureTask;

/**
 * Base of the presenters: holds the attached view and runs view updates on the main thread through
 * it. Updates posted while no view is attached are dropped, so a presenter outliving its screen
 * touches nothing. The posting methods are one operation under the names the presenters use.
 */
public class BasePresenter2 {

    /**
     * Null while no screen is attached. attachView sets it, detachView clears it, and every helper
     * here calls through it.
     */
    protected BaseView view;

    public void attachView(BaseView view) {
        this.view = view;
    }

    public void attach(BaseView view) {
        attachView(view);
    }

    /**
     * Once the view is cleared, later updates are dropped, not queued for the next view.
     */
    public void detachView() {
        this.view = null;
    }

    public void detach() {
        detachView();
    }

    public void runOnMainThread(FutureTask<?> task) {
        // Copies the field once, so a detach between the null check and the call cannot change
        // which view is used.
        BaseView current = view;
        if (current != null) {
            // The task is wrapped in a FutureTask<Void> because runOnUi takes that type, and
            // running the wrapper runs the original task.
            current.runOnUi(new FutureTask<Void>(task, null));
        }
    }

    public void postTask(FutureTask<?> task) {
        runOnMainThread(task);
    }

    public void post(FutureTask<?> task) {
        runOnMainThread(task);
    }

    public void enqueue(FutureTask<?> task) {
        runOnMainThread(task);
    }

    public void enqueueTask(FutureTask<?> task) {
        runOnMainThread(task);
    }

    public void submit(FutureTask<?> task) {
        runOnMainThread(task);
    }

    public void execute(FutureTask<?> task) {
        runOnMainThread(task);
    }

    public void executeTask(FutureTask<?> task) {
        runOnMainThread(task);
    }

    public void runOnView(FutureTask<?> task) {
        runOnMainThread(task);
    }

    public void runOnUiThread(FutureTask<?> task) {
        runOnMainThread(task);
    }

    public void runTask(FutureTask<?> task) {
        runOnMainThread(task);
    }

    public void setLoading(boolean loading) {
        runOnMainThread(new FutureTask<Void>(() -> {
            view.loading(loading);
            return null;
        }));
    }

    public void showLoading(boolean loading) {
        setLoading(loading);
    }

    public void setEnabled(boolean enabled) {
        runOnMainThread(new FutureTask<Void>(() -> {
            view.setEnabled(enabled);
            return null;
        }));
    }

    public void showError(RfError error) {
        runOnMainThread(new FutureTask<Void>(() -> {
            view.showError(error);
            return null;
        }));
    }

    public void onError(RfError error) {
        showError(error);
    }

    public void handleError(RfError error) {
        showError(error);
    }
}
