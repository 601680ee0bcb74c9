/*
 * Presents a team's leaderboards and league joins. It fetches data from a league repository on an
 * executor and pushes the results to an attached view. loadTeamLeagues and joinLeague2 submit
 * tasks that reach the repository and the result handlers through static helpers, and the handlers
 * update the view on the executor thread. detachView clears view and leagueProcess, which the
 * tasks share. A task that starts after that hits a null repository, and the NullPointerException
 * it throws is caught and only printed.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoardSection;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class PublicLeaguesPresenter {
    @Nullable
    private PublicLeaguesView view;
    @Nullable
    private SalaryCapLeagueRepository leagueProcess;
    @NotNull
    private final Executor executor;

    /**
     * Forwards the base view to the held PublicLeaguesView; once detachView has cleared the view,
     * this does nothing.
     */
    public void attachView(@NotNull BaseView view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BasePresenter2 currentView = this.view;
        if (currentView != null) {
            currentView.attachView(view);
        }
    }

    public void detachView() {
        BasePresenter2 currentView = this.view;
        if (currentView != null) {
            currentView.detachView();
        }
        this.view = null;
        this.leagueProcess = null;
    }

    public PublicLeaguesPresenter(@Nullable PublicLeaguesView view, @Nullable SalaryCapLeagueRepository leagueProcess, @NotNull Executor executor) {
        Intrinsics.checkNotNullParameter(executor, "executor");
        this.view = view;
        this.leagueProcess = leagueProcess;
        this.executor = executor;
    }

    public void onDestroy() {
    }

    private final void handleJoinResult(final JoinLeagueResult joinResult, final int leagueId) {
        if (this.view == null) {
            return;
        } else {
            // Code 1 means success and shows the leaderboard returned by the join. A null
            // leaderboard throws a NullPointerException, which the task catches.
            if (joinResult.getCode() == 1) {
                PublicLeaguesView view = this.view;
                Intrinsics.checkNotNull(view);

                final LeaderBoard data = joinResult.getData();
                Intrinsics.checkNotNull(data);

                view.showLeaderBoard(data, leagueId);
            } else {
                RfError error = joinResult.getError();
                // Any other code reports failure, with the error's message, or null when the
                // result has no error.
                String message = error != null ? error.message() : null;
                PublicLeaguesView view = this.view;
                if (view != null) {
                    view.showJoinFailure(leagueId, message);
                }
            }
        }
    }

    /**
     * Lets executor tasks read the repository when they run rather than when they are submitted,
     * so a detachView in between is seen.
     */
    public static final SalaryCapLeagueRepository getLeagueProcess(PublicLeaguesPresenter presenter) {
        return presenter.leagueProcess;
    }

    public static final void handleJoinResultStatic(PublicLeaguesPresenter receiver, JoinLeagueResult result, int leagueId) {
        receiver.handleJoinResult(result, leagueId);
    }

    public final boolean isPrivateLeague(@NotNull LeaderBoardItem scLeaderBoardModel) {
        Intrinsics.checkNotNullParameter(scLeaderBoardModel, "scLeaderBoardModel");
        // True only when the item has a section whose type is PRIVATE_LEAGUE; a missing section or
        // type gives false.
        if (scLeaderBoardModel.getSection() != null && scLeaderBoardModel.getSection().getType() != null &&
                scLeaderBoardModel.getSection().getType() == LeaderBoardSection.TYPE.PRIVATE_LEAGUE) {
            return true;
        }
        return false;
    }

    private final void handleTeamLeaguesResult(LeaderBoardsResult result) {
        BasePresenter2 basePresenter2 = view;
        // With no view attached there is nothing to update, so the result is dropped.
        if (basePresenter2 == null) {
            return;
        }

        if (basePresenter2 != null) {
            basePresenter2.setLoading(false);
        }

        if (result.getCode() == 1) {
            String lastUpdate = result.getData().getLastUpdate();
            // The last-update label changes only for a non-empty string; null or "" leaves the
            // current one.
            if (lastUpdate != null && lastUpdate.length() > 0) {
                PublicLeaguesView view = this.view;
                if (view != null) {
                    view.setLastUpdate(lastUpdate);
                }
            }

            List<LeaderBoardItem> list = result.getData() == null ? new ArrayList<>() : result.getData().getLeaderBoardModels();
            PublicLeaguesView view = this.view;
            if (view != null) {
                Intrinsics.checkNotNullExpressionValue(list, "scLeaderBoardModels");
                view.showLeaderBoards(list);
            }
        }
        else {
            basePresenter2 = view;
            if (basePresenter2 != null) {
                // On any code other than 1, the view shows the result's error.
                basePresenter2.showError(result.getError());
            }
        }
    }

    public static final void handleTeamLeaguesStatic(PublicLeaguesPresenter receiver, LeaderBoardsResult result) {
        receiver.handleTeamLeaguesResult(result);
    }

    public final void loadTeamLeagues(@NotNull final String teamId) {
        Intrinsics.checkNotNullParameter(teamId, "teamId");
        BasePresenter2 basePresenter2 = view;
        if (basePresenter2 != null) {
            // Loading is turned on here and turned off by the result handler once the task
            // finishes with the view still attached.
            basePresenter2.setLoading(true);
        }

        this.executor.execute((Runnable)(new Runnable() {
            @Override
            public final void run() {
                try {
                    SalaryCapLeagueRepository process = getLeagueProcess(PublicLeaguesPresenter.this);
                    // A null repository throws a NullPointerException here, and the catch below
                    // only prints it, so no result reaches the view.
                    Intrinsics.checkNotNull(process);

                    LeaderBoardsResult result = process.getLeaderBoards(teamId);
                    Intrinsics.checkNotNullExpressionValue(result, "process!!.getTeamLeagues(teamId)");
                    handleTeamLeaguesStatic(PublicLeaguesPresenter.this, result);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        }));
    }

    public final boolean isFirstPublicLeague(@NotNull LeaderBoardItem scLeaderBoardModel, int position, int basePosition) {
        Intrinsics.checkNotNullParameter(scLeaderBoardModel, "scLeaderBoardModel");
        // Only the item right after basePosition counts: with basePosition 4, a public league item
        // at position 5 gives true and one at 6 gives false.
        return scLeaderBoardModel.getType() == LeaderBoardItem.LeaderBoardItemType.PUBLIC_LEAGUE_TYPE && position == basePosition + 1;
    }

    public final void joinLeague2(@NotNull final String teamId, @NotNull final String token, final int leagueId) {
        Intrinsics.checkNotNullParameter(teamId, "teamId");
        Intrinsics.checkNotNullParameter(token, "token");
        // The join sends the team id and token; leagueId is not sent and only tells the handler
        // which league to report on.
        this.executor.execute((Runnable)(new Runnable() {
            @Override
            public final void run() {
                try {
                    SalaryCapLeagueRepository process = getLeagueProcess(PublicLeaguesPresenter.this);
                    Intrinsics.checkNotNull(process);

                    JoinLeagueResult result = process.joinPrivateLeague(teamId, token);
                    Intrinsics.checkNotNullExpressionValue(result, "process!!.joinLeague(teamId, token)");
                    handleJoinResultStatic(PublicLeaguesPresenter.this, result, leagueId);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

            }
        }));
    }


}
