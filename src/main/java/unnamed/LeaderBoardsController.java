/*
 * Loads leaderboard, scoreboard and status data for a view. Each public fetch method turns on the
 * view's loading state on the calling thread, then runs a load on the background executor. When a
 * competition id is present, a load reads from the salary-cap repository, otherwise from the
 * remote leagues source, and hands the result to a handler. Each handler returns at once if the
 * view is gone, otherwise turns loading off and shows either the error or the data. After release,
 * the fetch methods, dispatchEvent, getTotalTeams and applySettings reach a cleared reference and
 * throw.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.salary_cap.ScLeaderBoardsLeagueData;

import java.util.concurrent.Executor;

public class LeaderBoardsController {
    /**
     * Holds the last league data that loaded successfully; only handleLeagueDataResult writes it,
     * and release clears it.
     */
    private ScLeaderBoardsLeagueData leagueData;
    private LeaderBoardsView view;
    private SalaryCapLeagueRepository repository;
    private LeaguesProcess remoteRepository;
    private final Executor executor;
    private AppPreferences session;

    public LeaderBoardsController(LeaderBoardsView view, SalaryCapLeagueRepository salaryCapLeagueRepository,
                                  LeaguesProcess leaguesRemoteRepository, Executor backgroundExecutor,
                                  AppPreferences session) {
        this.view = view;
        this.repository = salaryCapLeagueRepository;
        this.remoteRepository = leaguesRemoteRepository;
        this.executor = backgroundExecutor;
        this.session = session;
    }

    // Status 1 means the request succeeded
    private void handleLeagueDataResult(LeaderBoardsLeagueResult result) {
        // Loads run on the executor and may finish after release has cleared the view, so results
        // that arrive then are dropped.
        if (view == null) return;
        view.setLoading(false);
        if (result.getStatus() != ApiResult.SUCCESS) {
            view.showError(result.getError());
            return;
        }
        // Cached only on success, so after an error getLeagueData still returns the previous data.
        leagueData = result.getData();
        view.showLeagueData(result.getData());
    }

    private void handleLabeledResult(LeaderBoardsLeagueResult result, String leagueName, String currentTeamId, String targetTeamId) {
        if (view == null) return;
        view.setLoading(false);
        if (result.getStatus() != ApiResult.SUCCESS) {
            view.showError(result.getError());
            return;
        }
        // The blocked team ids are read from the session using the league name, the current team
        // id and the target team id passed in by the loader.
        view.showLabeledData(
                result.getData(),
                session.getOpponentBlockedTeamIds(leagueName, currentTeamId, targetTeamId)
        );
    }

    private void handleScoreboardsResult(LeaderBoardsLeagueResult result) {
        if (view == null) return;
        view.setLoading(false);
        if (result.getStatus() != ApiResult.SUCCESS) {
            view.showError(result.getError());
            return;
        }
        // Only the scoreboards part of the league data is shown; leagueData is left unchanged.
        view.showScoreboards(result.getData().getScoreboards());
    }

    private void handleStatusResult(ApiResult result) {
        if (view == null) return;
        view.setLoading(false);
        if (result.getStatus() != ApiResult.SUCCESS) {
            view.showError(result.getError());
            return;
        }
        // On success, the status path shows the result's message text, not a data object.
        view.showStatus(result.getMessage());
    }

    private void loadLeagueData(String competitionId, String leagueId) {
        if (competitionId != null) {
            // The repository path passes nulls for team, name and current team, so it asks for the
            // unfiltered leaderboard.
            handleLeagueDataResult(
                    repository.getLeagueLeaderBoards(competitionId, leagueId, null, null, null)
            );
        } else {
            handleLeagueDataResult(
                    remoteRepository.fetchLeaderBoards(leagueId, null, null, null)
            );
        }
    }

    private void loadLabeledData(String competitionId, String leagueId, String teamId, String name, String currentTeamId, String teamName) {
        if (competitionId != null) {
            // The same result also supplies the labels: teamName is used as the league name when
            // the blocked ids are looked up.
            handleLabeledResult(
                    repository.getLeagueLeaderBoards(competitionId, leagueId, teamId, name, currentTeamId),
                    teamName, currentTeamId, teamId
            );
        } else {
            handleLabeledResult(
                    remoteRepository.fetchLeaderBoards(leagueId, teamId, name, currentTeamId),
                    teamName, currentTeamId, teamId
            );
        }
    }

    private void loadScoreboards(String competitionId, String leagueId, String teamId, String name, String currentTeamId) {
        if (competitionId != null) {
            handleScoreboardsResult(
                    repository.getLeagueLeaderBoards(competitionId, leagueId, teamId, name, currentTeamId)
            );
        } else {
            handleScoreboardsResult(
                    remoteRepository.fetchLeaderBoards(leagueId, teamId, name, currentTeamId)
            );
        }
    }

    private void loadStatus(String leagueId, String size) {
        // Status always comes from the repository, whether or not a competition id exists.
        handleStatusResult(
                repository.fetchUserMessage(leagueId, size)
        );
    }

    public void attachView(BaseView screen) {
        // Does nothing after release, since release clears the view.
        if (view != null) {
            view.attachView(screen);
        }
    }

    public void dispatchEvent(LeaderBoardsEvent event) {
        // No null check, so this throws if called after release.
        view.handleEvent(event);
    }

    /**
     * The view is detached before it is cleared. The executor is kept, so loads already queued
     * still run and then stop at the handlers' view check.
     */
    public void release() {
        if (view != null) {
            view.detach();
            view = null;
        }
        session = null;
        repository = null;
        remoteRepository = null;
        leagueData = null;
    }

    public ScLeaderBoardsLeagueData getLeagueData() {
        return leagueData;
    }

    public void fetchLeagueData(final String competitionId, final String leagueId) {
        // Loading is switched on before the task is queued, so it stays on until a handler turns
        // it off.
        view.setLoading(true);
        executor.execute(() -> loadLeagueData(competitionId, leagueId));
    }

    public void fetchLabeledData(final String leagueId, final String range, final String competitionId,
                                 final String teamId, final String currentTeamId, final String teamName) {
        view.setLoading(true);
        executor.execute(() -> loadLabeledData(leagueId, range, competitionId, teamId, currentTeamId, teamName));
    }

    public String lookupName(String itemId, String size) {
        // The string comes straight from the repository's settings URL builder; the result is not
        // cached.
        return repository.buildSettingsSuccessUrl(itemId, size);
    }

    public void fetchScoreboards(final String range, final String size, final String leagueId,
                                 final String searchTerm, final String mode) {
        view.setLoading(true);
        executor.execute(() -> loadScoreboards(range, size, leagueId, searchTerm, mode));
    }

    public AppPreferences getSession() {
        return session;
    }

    public int getTotalTeams() {
        // Throws if no league data has loaded successfully yet, or after release.
        return leagueData.getTotalTeams();
    }

    public void applySettings(DfpSettings settings) {
        // Both ad setups get the same settings and session.
        view.applyBannerAdSettings(settings, session);
        view.applyPartnerAdSettings(settings, session);
    }

    public void fetchStatus(final String leagueId, final String size) {
        view.setLoading(true);
        // Loading stays on until handleStatusResult turns it off on the executor thread.
        executor.execute(() -> loadStatus(leagueId, size));
    }
}
