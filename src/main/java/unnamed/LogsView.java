/*
 * A screen contract over BaseView in which the screen posts tasks to its UI thread through
 * postToUiThread. The default methods map runOnMainThread, the loading calls and opening a log by
 * id onto the abstract ones.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.logger.LogRequest;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;

/**
 * The list of recorded HTTP requests with its actions: clear, send as a report, show the size.
 */
public interface LogsView extends BaseView {

    void showLogs(ArrayList<LogRequest.Log> logs);

    void showNoLogsState();

    void showSentDialog();

    void showLogsSize(long logsSize);

    void postToUiThread(FutureTask<Void> task);

    @Override
    default void runOnMainThread(FutureTask<Void> task) {
        postToUiThread(task);
    }

    default void showLoading() {
        showProgress(true);
    }

    default void hideLoading() {
        showProgress(false);
    }

    void openLogDetail(LogRequest.Log log);

    /**
     * Opens the detail screen of the log with this id.
     */
    default void showLogDetail(long id) {
        // Only the id is set on this new Log, so openLogDetail receives nothing else of the entry.
        LogRequest.Log log = new LogRequest.Log();
        log.setId(id);
        openLogDetail(log);
    }
}
