/*
 * Presenter behind ScAvailableTeamsView. loadTeams and joinLeague run repository work on the given
 * executor, then hand the results to the view through onView, which posts them onto the main
 * thread. The loading state that loadTeams sets stays on until the screen calls onTeamsDisplayed,
 * whereas joinLeague ends it itself. Errors from either call go to showError.
 */
package unnamed;

import com.tordavio.fantasy.ui.salary_cap.create_team.viewmodel.ScAvailableTeamModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * Joining a league by its invitation with teams the user already has, or with a new one: lists
 * the teams that may still join, then joins the picked ones.
 */
public class ScAvailableTeamsPresenter extends BasePresenter2 {

    private final Executor executor;
    private final ScTeamsRepository teamsRepository;

    public ScAvailableTeamsPresenter(Executor executor, ScTeamsRepository teamsRepository) {
        this.executor = executor;
        this.teamsRepository = teamsRepository;
    }

    /**
     * The view's type is checked when the posted task runs, not when it is posted, so a view that
     * is no longer set by then turns the action into a no-op.
     */
    private void onView(java.util.function.Consumer<ScAvailableTeamsView> action) {
        runOnMainThread(new FutureTask<Void>(() -> {
            if (view instanceof ScAvailableTeamsView) {
                action.accept((ScAvailableTeamsView) view);
            }
            return null;
        }));
    }

    /**
     * The user's teams come first, each unpicked, then the row that creates a new team.
     */
    public void loadTeams(String leagueId) {
        setLoading(true);
        executor.execute(() -> {
            AvailableTeamsResult result = teamsRepository.getAvailableTeams(leagueId);
            if (!result.isSuccess()) {
                setLoading(false);
                showError(result.getError());
                return;
            }
            // Copies the repository's list so that adding the create-team row never changes it.
            // For example, two teams give three rows, the last being the create row.
            List<ScAvailableTeamModel> teams = new ArrayList<>(result.getAvailableTeams());
            teams.add(new ScAvailableTeamModel(ScAvailableTeamModel.CREATE_TEAM_TYPE, false));
            onView(v -> v.showTeams(teams, result.getBudgetLeft(), result.getTeamsLimit()));
        });
    }

    /**
     * The list is on screen: the loading started by loadTeams ends.
     */
    public void onTeamsDisplayed() {
        setLoading(false);
    }

    /**
     * Joins the picked teams. With none picked but a new team asked for, the team creation opens
     * straight away; the new team joins the league when it is created.
     */
    public void joinLeague(String leagueId, List<String> teamIds, boolean createTeam) {
        // With no team picked, nothing is sent and loading is never turned on.
        if (teamIds.isEmpty()) {
            if (createTeam) {
                onView(ScAvailableTeamsView::openCreateTeamData);
            }
            return;
        }
        setLoading(true);
        executor.execute(() -> {
            ApiResult result = teamsRepository.joinLeague(leagueId, teamIds);
            // Loading ends before the result is checked, so it stops on both success and failure.
            setLoading(false);
            if (!result.isSuccess()) {
                showError(result.getError());
                return;
            }
            if (createTeam) {
                onView(ScAvailableTeamsView::onLeagueJoinedCreateTeam);
            } else {
                onView(ScAvailableTeamsView::onLeagueJoined);
            }
        });
    }
}
