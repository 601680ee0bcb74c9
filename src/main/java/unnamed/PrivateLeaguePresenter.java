/*
 * Runs private-league lookups and joins off the calling thread and reports the results to a
 * listener presenter. Each public call first turns on the listener's loading state. It then
 * submits a task that calls the repository and passes the result to a private handler, which turns
 * loading off and shows either an error or the data. detachView clears both the listener and the
 * repository, so a task that finishes later finds no listener and returns. A task that starts
 * later hits the null repository, and that exception is caught and printed.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.ScPrivateLeagueInfoData;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PrivateLeaguePresenter {

    private final Executor executor;
    @Nullable
    private SalaryCapLeagueRepository process;
    @Nullable
    private ScPrivateLeagueJoinPresenter listener;

    public PrivateLeaguePresenter(@Nullable ScPrivateLeagueJoinPresenter listener, @Nullable SalaryCapLeagueRepository process, @NotNull Executor executor) {
        Intrinsics.checkNotNullParameter(executor, "_executor");
        this.listener = listener;
        this.process = process;
        this.executor = executor;
    }

    /**
     * Turns loading off, then shows an error for a null or non-SUCCESS result. On success, a
     * blocked league first shows its blocked reason as a message, and the league info is shown
     * after it anyway. isBlocked and the blocked reason must be non-null on success, or the
     * not-null checks throw a NullPointerException that the task catches.
     */
    private final void handlePrivateLeagueInfo(PrivateLeagueResult result) {
        BasePresenter2 basePresenter = listener;
        if (basePresenter == null) {
            return;
        }
        if (basePresenter != null) {
            basePresenter.setLoading(false);
        }
        if (result == null || result.getStatus() != ApiResult.SUCCESS) {
            BasePresenter2 errorPresenter = listener;
            if (errorPresenter != null) {
                errorPresenter.showError(result == null ? null : result.getError());
            }
            return;
        }
        Boolean blocked = result.getPrivateLeagueInfoData().isBlocked();
        Intrinsics.checkNotNull(blocked);
        if (blocked) {
            ScPrivateLeagueJoinPresenter presenter = listener;
            if (presenter != null) {
                String blockedReason = result.getPrivateLeagueInfoData().getBlockedReason();
                Intrinsics.checkNotNull(blockedReason);
                presenter.showMessage(blockedReason);
            }
        }
        ScPrivateLeagueJoinPresenter presenter = listener;
        if (presenter != null) {
            ScPrivateLeagueInfoData data = result.getPrivateLeagueInfoData();
            Intrinsics.checkNotNullExpressionValue(data, "result.privateLeagueInfoData");
            presenter.showPrivateLeagueInfo(data);
        }
    }

    /**
     * On SUCCESS, shows the result message together with the token used to join; otherwise passes
     * the result's error to showError. The message must be non-null on success.
     */
    private final void handleJoinResult(ApiResult result, String token) {
        BasePresenter2 basePresenter = listener;
        if (basePresenter == null) {
            return;
        }
        if (basePresenter != null) {
            basePresenter.setLoading(false);
        }
        if (result.getStatus() == ApiResult.SUCCESS) {
            ScPrivateLeagueJoinPresenter presenter = listener;
            if (presenter == null) {
                return;
            }
            String message = result.getMessage();
            Intrinsics.checkNotNullExpressionValue(message, "result.message");
            presenter.showJoinMessage(message, token);
            return;
        }
        BasePresenter2 errorPresenter = listener;
        if (errorPresenter != null) {
            errorPresenter.showError(result.getError());
        }
    }

    /**
     * Forwards to the listener while one is attached; after detachView it does nothing.
     */
    public void attachView(@NotNull BaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BasePresenter2 basePresenter = listener;
        if (basePresenter != null) {
            basePresenter.attachView(view);
        }
    }

    public void detachView() {
        BasePresenter2 basePresenter = listener;
        if (basePresenter != null) {
            basePresenter.detachView();
        }
        listener = null;
        process = null;
    }

    /**
     * The repository call and the handler both run on the executor's thread, not the caller's.
     */
    public final void fetchPrivateLeagueInfo(@NotNull String teamId, @NotNull String token) {
        Intrinsics.checkNotNullParameter(teamId, "teamId");
        Intrinsics.checkNotNullParameter(token, "token");
        BasePresenter2 basePresenter = listener;
        if (basePresenter != null) {
            basePresenter.setLoading(true);
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    handlePrivateLeagueInfo(process.getPrivateLeague(teamId, token));
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }

    public final void joinPrivateLeague2(@NotNull String teamId, @NotNull String token) {
        Intrinsics.checkNotNullParameter(teamId, "teamId");
        Intrinsics.checkNotNullParameter(token, "token");
        BasePresenter2 basePresenter = listener;
        if (basePresenter != null) {
            basePresenter.setLoading(true);
        }
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // The repository result must be non-null, or the check throws into the catch
                    // below and loading stays on.
                    ApiResult result = process.joinPrivateLeague(teamId, token);
                    Intrinsics.checkNotNullExpressionValue(result, "_process!!.joinPrivateLeague(teamId, token)");
                    handleJoinResult(result, token);
                } catch (NullPointerException ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
