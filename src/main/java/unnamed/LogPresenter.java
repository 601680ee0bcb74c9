/*
 * loadLog turns the loading state on, reads the log on the executor, then either reports an error
 * through BasePresenter2 or posts showLog to the main thread. detachView clears the repository, so
 * a read that starts after it stops without touching the view.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.logger.LogRequest;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * Loads one recorded HTTP request from the local log table for the log detail screen.
 */
public class LogPresenter extends BasePresenter2 {

    private final Executor executor;
    private LogsRepository repository;

    public LogPresenter(LogsRepository repository, Executor executor) {
        this.repository = repository;
        this.executor = executor;
    }

    @Override
    public void detachView() {
        super.detachView();
        repository = null;
    }

    public void loadLog(long id) {
        setLoading(true);
        executor.execute(() -> {
            // Read once into a local, since detachView may clear the field from another thread.
            LogsRepository current = repository;
            if (current == null) {
                return;
            }
            LogsProcessResult result = current.getLogById(id);
            setLoading(false);
            List<LogRequest.Log> logs = result.getLogs();
            // A success with no rows is treated as an error as well; otherwise only the first row
            // is shown.
            if (result.getStatus() != ApiResult.SUCCESS || logs == null || logs.isEmpty()) {
                showError(result.getError());
                return;
            }
            LogRequest.Log log = logs.get(0);
            runOnMainThread(new FutureTask<Void>(() -> {
                ((LogDetailView) view).showLog(log);
                return null;
            }));
        });
    }
}
