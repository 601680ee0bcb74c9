/*
 * Runs league quit and member removal off the calling thread and reports each outcome to a view. A
 * public action turns loading on and queues a task on the BackgroundExecutor. The task gets the
 * repository through getProcess when it runs, calls it, and passes the ApiResult through a static
 * bridge to a private handler. The handler turns loading off and calls either the success callback
 * with the message or showError. detachView nulls all three collaborators, so later actions queue
 * nothing and tasks that start afterwards send no request.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.requests.ValidateTeamRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class LeagueQuitPresenter {
    /**
     * Used through its BasePresenter2 supertype for loading and errors; each use is null-checked
     * because detachView can clear it while a task is still running.
     */
    @Nullable
    private ScTeamLeagueValidationPresenter view;
    /**
     * Tasks read this through getProcess when they run, not when they are queued.
     */
    @Nullable
    private SalaryCapLeagueRepository process;
    /**
     * When null, quitLeague2 and removeUser only turn loading on and queue nothing.
     */
    @Nullable
    private BackgroundExecutor executor;

    public LeagueQuitPresenter() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields start null.
        this(null, null, null, 7, null);
    }

    /**
     * Runs on the executor's thread. A successful result must carry a message, since
     * checkNotNullExpressionValue throws on null; with no view bound it returns before reading the
     * status.
     */
    private final void handleQuitResponse(ApiResult result2) {
        if (this.view == null) {
            return;
        }
        BasePresenter2 basePresenter2 = this.view;
        if (basePresenter2 != null) {
            basePresenter2.showLoading(false);
        }
        // status 1 marks a successful response
        if (result2.getStatus() == ApiResult.SUCCESS) {
            ScTeamLeagueValidationPresenter presenter2 = view;
            if (presenter2 != null) {
                String message = result2.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "result.message");
                presenter2.onLeagueQuit(message);
            }
            return;
        }
        BasePresenter2 basePresenter22 = this.view;
        if (basePresenter22 != null) {
            basePresenter22.showError(result2.getError());
        }
    }

    /**
     * Same flow as handleQuitResponse but without the early return; each view access is
     * null-checked instead, so a detached presenter gets no callbacks.
     */
    private final void handleRemoveUserResponse(ApiResult result) {
        BasePresenter2 view2 = this.view;
        if (view2 != null)
            view2.showLoading(false);
        if (result.getStatus() == ApiResult.SUCCESS) {
            ScTeamLeagueValidationPresenter view3 = this.view;
            if (view3 != null) {
                String message = result.getMessage();
                Intrinsics.checkNotNullExpressionValue(message, "result.message");
                view3.onUserRemoved(message);
                return;
            } else {
                return;
            }

        } else {
            BasePresenter2 view4 = this.view;
            if (view4 != null) {
                view4.showError(result.getError());
            }
        }
    }

    /**
     * Forwards to the held view's own attachView without replacing the field, so nothing happens
     * when it is null.
     */
    public void attachView(@NotNull BaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BasePresenter2 view2 = this.view;
        if (view2 != null) {
            view2.attachView(view);
        }
    }

    public void detachView() {
        this.view = null;
        this.process = null;
        this.executor = null;
    }

    @Nullable
    public final SalaryCapLeagueRepository getProcess() {
        return this.process;
    }

    public final void quitLeague2(@NotNull String teamId, @NotNull String leagueId) {
        Intrinsics.checkNotNullParameter(teamId, "teamId");
        Intrinsics.checkNotNullParameter(leagueId, "leagueId");
        BasePresenter2 view2 = this.view;
        if (view2 != null) {
            view2.showLoading(true);
        }
        BackgroundExecutor backgroundExecutor = this.executor;
        if (backgroundExecutor != null) {
            backgroundExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    SalaryCapLeagueRepository repository = LeagueQuitPresenter.this.getProcess();
                    // Null if detachView ran before the task started; no request is made then.
                    if (repository == null) {
                        return;
                    }
                    // Blocking call, made on the executor thread rather than the caller's.
                    ApiResult result = repository.quitLeague(teamId, leagueId);
                    Intrinsics.checkNotNullExpressionValue(result, "_process!!.quitLeague(teamId, leagueId)");
                    LeagueQuitPresenter.onQuitResponse(LeagueQuitPresenter.this, result);
                }
            });
        }
    }

    public final void removeUser(@NotNull String teamId, @NotNull String leagueId, @NotNull String username) {
        Intrinsics.checkNotNullParameter(teamId, "teamId");
        Intrinsics.checkNotNullParameter(leagueId, "leagueId");
        Intrinsics.checkNotNullParameter(username, "username");
        BasePresenter2 view2 = this.view;
        if (view2 != null) {
            view2.showLoading(true);
        }
        BackgroundExecutor backgroundExecutor = this.executor;
        if (backgroundExecutor != null) {
            backgroundExecutor.execute(new Runnable() {
                @Override
                public final void run() {
                    // A null repository leaves result null, so checkNotNull throws a
                    // NullPointerException that this catch prints; no request is made and no
                    // handler runs.
                    try {
                        SalaryCapLeagueRepository _requestInteractor = LeagueQuitPresenter.this.getProcess();
                        ApiResult result = null;
                        if (_requestInteractor != null)
                            result = _requestInteractor.validateTeam(teamId, leagueId,
                                    new ValidateTeamRequest(username));
                        Intrinsics.checkNotNull(result);
                        LeagueQuitPresenter.onRemoveUserResponse(LeagueQuitPresenter.this, result);
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    // Default-arguments constructor: each set bit in the mask replaces the matching argument with null.
    public LeagueQuitPresenter(ScTeamLeagueValidationPresenter scTeamLeagueValidationPresenter, SalaryCapLeagueRepository scLeaguesInteractor, BackgroundExecutor backgroundExecutor, int i, DefaultConstructorMarker defaultConstructorMarker) {
        // Example: mask 5 (bits 1 and 4) keeps only the repository and nulls the view and
        // executor.
        this((i & 1) != 0 ? null : scTeamLeagueValidationPresenter, (i & 2) != 0 ? null : scLeaguesInteractor, (i & 4) != 0 ? null : backgroundExecutor);
    }

    public LeagueQuitPresenter(@Nullable ScTeamLeagueValidationPresenter scTeamLeagueValidationPresenter, @Nullable SalaryCapLeagueRepository scLeaguesInteractor, @Nullable BackgroundExecutor backgroundExecutor) {
        this.view = scTeamLeagueValidationPresenter;
        this.process = scLeaguesInteractor;
        this.executor = backgroundExecutor;
    }

    public void release() {

    }

    /**
     * Static bridges let the anonymous Runnables reach the private handlers.
     */
    public static final void onQuitResponse(LeagueQuitPresenter leagueQuitPresenter, ApiResult apiResult) {
        leagueQuitPresenter.handleQuitResponse(apiResult);
    }

    public static final void onRemoveUserResponse(LeagueQuitPresenter leagueQuitPresenter, ApiResult apiResult) {
        leagueQuitPresenter.handleRemoveUserResponse(apiResult);
    }
}
