/*
 * Runs data-source loads on an executor and hands each TaskResult to a ResultPresenter. enqueue
 * attaches a view to the presenter. close clears all three collaborators and detaches the view
 * first.
 */
package unnamed;

import java.util.concurrent.Executor;

public class ExecutorTaskRunner {
    private Executor executor;
    private TaskDataSource dataSource;
    private ResultPresenter client;

    public ExecutorTaskRunner(ResultPresenter client, Executor executor,
                              TaskDataSource dataSource) {
        this.client = client;
        this.executor = executor;
        this.dataSource = dataSource;
    }

    private void dispatchResult(final TaskResult result) {

        // Any status other than ApiResult.SUCCESS is treated as a failure and sent to onFailure
        // with the result's error.
        if (result.getStatus() == ApiResult.SUCCESS) {
            //success
            client.onSuccess(result.getData());
        } else {
            //failed
            client.onFailure(result.getError());
        }
    }


    public void enqueue(BaseView view) {
        this.client.attachView(view);
    }


    /**
     * Releases the executor, the data source and the presenter.
     */
    public void close() {

        // The fetch methods must not be called after close, because executor.execute is then
        // called on null on the caller's thread.
        dataSource = null;
        executor = null;

        if (client != null) {
            client.detachView();
            client = null;
        }
    }

    public void fetchByKey(final String key) {
        executor.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    // If close has nulled dataSource or client before this task runs, the
                    // NullPointerException is printed and swallowed, and no callback is made. The
                    // same applies in fetchAll and fetchLatest.
                    TaskResult result = dataSource.loadByKey(key);

                    dispatchResult(result);

                } catch (NullPointerException ex) {

                    ex.printStackTrace();
                }
            }
        });
    }


    public void fetchAll() {

        executor.execute(new Runnable() {

            @Override
            public void run() {

                try {
                    TaskResult result = dataSource.loadAll();

                    dispatchResult(result);

                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


    public void fetchLatest() {
        executor.execute(new Runnable() {

            @Override
            public void run() {

                try {

                    TaskResult result = dataSource.loadLatest();

                    dispatchResult(result);

                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }


}
