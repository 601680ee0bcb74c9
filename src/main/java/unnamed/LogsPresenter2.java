/*
 * Drives a log screen. Each public action shows loading on the view, runs one repository call on
 * the executor, and passes the result through a static bridge to a handler. The handler hides
 * loading and then shows logs, a summary, success or an error. A successful send result triggers
 * loadLogs, so the list refreshes afterwards. The view and repository are mutable fields cleared
 * by detachView. Each task catches NullPointerException, so a repository or view cleared while a
 * task is pending is printed rather than thrown on the executor thread.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.logger.LogRequest;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class LogsPresenter2 {
    private LogsPresenter view;
    private final Executor executor;
    private LogsRepository repository;

    /**
     * Only the executor is checked here; a null view or repository fails later, at the first
     * action or inside its task.
     */
    public LogsPresenter2(@Nullable LogsPresenter _view,
                          @NotNull Executor executor,
                          @Nullable LogsRepository repository) {
        Intrinsics.checkNotNullParameter(executor, "executor");

        this.view = _view;
        this.executor = executor;
        this.repository = repository;
    }

    /**
     * On SUCCESS it calls loadLogs, which shows loading again and schedules a second task, so the
     * view sees loading on, off, on, and then the load result.
     */
    private final void handleSendResult(LogsProcessResult result) {
        LogsPresenter currentView = this.view;
        Intrinsics.checkNotNull(currentView);
        currentView.showLoading(false);
        if (result.getStatus() == ApiResult.SUCCESS) {
            this.loadLogs();
        } else {
            currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showError(result.getError());
        }

    }

    /**
     * Any status other than FAILURE counts as success here. Non-null logs with at least one entry
     * are shown, while null logs and empty logs both show the no-logs state.
     */
    private final void handleLoadResult(LogsProcessResult result) {
        LogsPresenter currentView = this.view;
        Intrinsics.checkNotNull(currentView);
        currentView.showLoading(false);
        if (result.getStatus() == ApiResult.FAILURE) {
            currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showError(result.getError());
        } else if (result.getLogs() != null) {
            ArrayList<LogRequest.Log> items = result.getLogs();
            Intrinsics.checkNotNull(items);
            if (!items.isEmpty()) {
                currentView = this.view;
                Intrinsics.checkNotNull(currentView);
                ArrayList<LogRequest.Log> logs = result.getLogs();
                Intrinsics.checkNotNull(logs);
                currentView.showLogs(logs);
                return;
            }

            currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showNoLogs();
        } else {
            currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showNoLogs();
        }

    }

    /**
     * Any status other than FAILURE passes the summary to the view as returned, with no null
     * check.
     */
    private final void handleUploadResult(LogsProcessResult result) {
        LogsPresenter currentView = this.view;
        Intrinsics.checkNotNull(currentView);
        currentView.showLoading(false);
        if (result.getStatus() == ApiResult.FAILURE) {
            currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showError(result.getError());
        } else {
            currentView = this.view;
            Intrinsics.checkNotNull(currentView);
            currentView.showLogSummary(result.getLogSummary());
        }

    }

    /**
     * Unlike the other handlers, this one checks the view for null at each step, so a detach
     * before the result arrives shows nothing instead of throwing.
     */
    private final void handleClearResult(ApiResult result) {
        LogsPresenter currentView = this.view;
        if (currentView != null) {
            currentView.showLoading(false);
        }

        if (result.getStatus() == ApiResult.SUCCESS) {
            currentView = this.view;
            if (currentView != null) {
                currentView.showSuccess();
            }
        } else {
            currentView = this.view;
            if (currentView != null) {
                currentView.showError(result.getError());
            }
        }

    }

    /**
     * Throws before scheduling when the view is null.
     */
    public final void sendLogs() {
        Intrinsics.checkNotNull(view);
        LogsPresenter currentView = this.view;
        currentView.showLoading(true);
        this.executor.execute(new Runnable() {
            public final void run() {
                try {
                    // The repository is read when the task runs, not when it is scheduled, so a
                    // detachView in between makes checkNotNull throw here, and the catch prints
                    // the exception.
                    LogsRepository logsRepository = access$getRepository$p(LogsPresenter2.this);
                    Intrinsics.checkNotNull(logsRepository);
                    access$deliverSendResult(LogsPresenter2.this, logsRepository.clearLogs());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Requires the view field to be set; the given BaseView is forwarded to the held view object.
     */
    public void attachView(@NotNull BaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNull(this.view);
        LogsPresenter currentView = this.view;
        currentView.attachView(view);
    }

    /**
     * Detaches the held view, then drops both references; after this sendLogs, loadLogs and
     * uploadLogs throw, while clearLogs still schedules a task whose NullPointerException is
     * caught.
     */
    public void detachView() {
        if ((LogsPresenter) this.view != null) {
            LogsPresenter currentView = this.view;
            currentView.detachView();
        }

        this.view = (LogsPresenter) null;
        this.repository = (LogsRepository) null;
    }

    public final void loadLogs() {
        Intrinsics.checkNotNull(view);
        LogsPresenter currentView = this.view;
        currentView.showLoading(true);
        this.executor.execute(new Runnable() {
            public final void run() {
                try {
                    LogsRepository logsRepository = access$getRepository$p(LogsPresenter2.this);
                    Intrinsics.checkNotNull(logsRepository);
                    access$deliverLoadResult(LogsPresenter2.this, logsRepository.getLogs());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public final void uploadLogs() {
        Intrinsics.checkNotNull(view);
        LogsPresenter currentView = this.view;
        currentView.showLoading(true);
        this.executor.execute(new Runnable() {
            public final void run() {
                try {
                    LogsRepository logsRepository = access$getRepository$p(LogsPresenter2.this);
                    Intrinsics.checkNotNull(logsRepository);
                    access$deliverUploadResult(LogsPresenter2.this, logsRepository.getLogSummary());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * This is the only action that tolerates a null view: loading is shown only when a view is
     * set, and the task is scheduled either way.
     */
    public final void clearLogs() {
        if (this.view != null) {
            LogsPresenter currentView = this.view;
            currentView.showLoading(true);
        }

        this.executor.execute(new Runnable() {
            public final void run() {
                try {
                    LogsRepository logsRepository = access$getRepository$p(LogsPresenter2.this);
                    Intrinsics.checkNotNull(logsRepository);
                    access$deliverClearResult(LogsPresenter2.this, logsRepository.sendLogs());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Static bridges that the anonymous Runnable tasks use to reach private state and handlers.
     */
    public static final LogsRepository access$getRepository$p(LogsPresenter2 $this) {
        return $this.repository;
    }

    public static final void access$deliverSendResult(LogsPresenter2 $this, LogsProcessResult result) {
        $this.handleSendResult(result);
    }

    public static final void access$deliverLoadResult(LogsPresenter2 $this, LogsProcessResult result) {
        $this.handleLoadResult(result);
    }

    public static final void access$deliverUploadResult(LogsPresenter2 $this, LogsProcessResult result) {
        $this.handleUploadResult(result);
    }

    public static final void access$deliverClearResult(LogsPresenter2 $this, ApiResult result) {
        $this.handleClearResult(result);
    }
}
