/*
 * Drives the salary-cap team screen through a background executor. Each load runs on the executor
 * and ends its loading state; it then either shows the error or stores the team and pushes the
 * data model to the view. The pitch and table pages are built once per attached view and share the
 * listeners from bindListeners, so bindListeners must come before the first load. A
 * ScTeamSharedView gets tabs and team through its own methods on the main thread; any other view
 * gets them through the base presenter's post methods. Round, substitution, sharing and auto-sub
 * actions reuse the stored team or the team manager's model.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.salary_cap.Round;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;
import com.tordavio.fantasy.ui.component.TeamButtons;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamFieldFragment;
import com.tordavio.fantasy.ui.salary_cap.team.ScTeamTableFragment;
import com.tordavio.fantasy.utils.DfpAds;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * A salary-cap team on its pitch and table pages: the user's own team (my team screen) or a team
 * someone shared. Loads the team, builds the pages once, and hands the team to the screen; the
 * owner can also turn auto-subs on or off and share the team.
 */
public class ScTeamPresenter extends BackgroundPresenter {

    /**
     * Sharing type sent with shareTeam's request.
     */
    private static final String SHARING_TYPE_TEAM = "team";

    private final AdConfig adConfig;
    private final BackgroundExecutor executor;
    private final StringProvider strings;
    private final SalaryCapTeamManager teamManager;
    private final TeamPlayersController playersController;

    // The pages keep their listeners weakly: these hold them for as long as the screen lives.
    private PlayerClickListener playerClickListener;
    private FieldRefreshListener refreshListener;
    private TeamButtons.ActionSelectionListener actionListener;

    /**
     * True once the pages have been handed to the current view; detachView clears it so a
     * reattached view gets new pages.
     */
    private boolean tabsShown;
    /**
     * Set while an earlier round is shown; a normal load clears it.
     */
    private boolean pastRound;
    private String teamId;
    private String seasonId;
    private ScTeam team;

    public ScTeamPresenter(AdConfig adConfig, BackgroundExecutor executor, StringProvider strings,
                           SalaryCapTeamManager teamManager, TeamPlayersController playersController) {
        this.adConfig = adConfig;
        this.executor = executor;
        this.strings = strings;
        this.teamManager = teamManager;
        this.playersController = playersController;
    }

    public void bindListeners(PlayerClickListener playerClickListener, FieldRefreshListener refreshListener,
                              TeamButtons.ActionSelectionListener actionListener) {
        this.playerClickListener = playerClickListener;
        this.refreshListener = refreshListener;
        this.actionListener = actionListener;
    }

    private List<TabItem> buildTabs() {
        // Both pages get the same three listeners, so a tap behaves the same on the pitch and in
        // the table.
        ScTeamFieldFragment field = ScTeamFieldFragment.newInstance();
        field.setPlayerListener(playerClickListener);
        field.setTeamListener(refreshListener);
        field.setPositionListener(actionListener);
        ScTeamTableFragment table = ScTeamTableFragment.newInstance();
        table.setPlayerListener(playerClickListener);
        table.setTeamListener(refreshListener);
        table.setPositionListener(actionListener);
        List<TabItem> tabs = new ArrayList<>(2);
        tabs.add(new TabItem(field, null));
        tabs.add(new TabItem(table, null));
        return tabs;
    }

    private void showTabsOnce() {
        // Later loads only refresh the data; building again would hand the view a second pair of
        // pages.
        if (tabsShown) {
            return;
        }
        tabsShown = true;
        List<TabItem> tabs = buildTabs();
        if (view instanceof ScTeamSharedView) {
            runOnMainThread(new FutureTask<Void>(() -> {
                ((ScTeamSharedView) view).showTabs(tabs);
                return null;
            }));
        } else {
            postTabs(tabs);
        }
    }

    private void showTeamData(TeamDataModel model) {
        if (view instanceof ScTeamSharedView) {
            runOnMainThread(new FutureTask<Void>(() -> {
                ((ScTeamSharedView) view).showTeam(model);
                return null;
            }));
        } else {
            // The team and the full model are posted separately, the team first.
            postTeam(model.getTeam());
            postTeamData(model);
        }
    }

    private void onTeamLoaded(TeamLoadResult result) {
        setLoading(false);
        // A success that carries no team is treated as a failure and shows the result's error.
        if (!result.isSuccess() || result.getScData() == null) {
            showError(result.getError());
            return;
        }
        team = result.getScData();
        showTabsOnce();
        // The model comes from the team manager rather than from the result, and the players'
        // stats are applied before display.
        TeamDataModel model = teamManager.getTeamDataModel();
        model.setPlayers(playersController.applyStatsToModels(model.getPlayers()));
        showTeamData(model);
    }

    /**
     * A shared team: read from the server every time.
     */
    public void loadTeam(String teamId) {
        this.teamId = teamId;
        setLoading(true);
        // Always fetches, with no season id and the last argument true.
        executor.execute(() -> onTeamLoaded(teamManager.fetchTeam(teamId, null, true)));
    }

    /**
     * The user's team: the copy kept from the last load is used unless a fresh one is asked for.
     */
    public void loadTeam(String teamId, String seasonId, boolean refresh) {
        this.teamId = teamId;
        this.seasonId = seasonId;
        pastRound = false;
        setLoading(true);
        // With refresh set it calls fetchTeam, otherwise loadTeam. The last argument is true
        // exactly when seasonId is null, so loadTeam(id, null, false) ends in
        // teamManager.loadTeam(id, null, true).
        executor.execute(() -> onTeamLoaded(refresh
                ? teamManager.fetchTeam(teamId, seasonId, seasonId == null)
                : teamManager.loadTeam(teamId, seasonId, seasonId == null)));
    }

    /**
     * Reads the team from the server again.
     */
    public void refreshTeam() {
        // Before any load there is no team id and nothing happens; otherwise the last season is
        // reused and pastRound is cleared.
        if (teamId != null) {
            loadTeam(teamId, seasonId, true);
        }
    }

    /**
     * Shows the team as it stood in an earlier round, read-only: that round's squad and points.
     */
    public void loadRound(Round round) {
        // Set before the fetch, so isPastRound reports the round view even while it loads or if it
        // fails.
        pastRound = true;
        setLoading(true);
        executor.execute(() -> {
            // Uses the team stored by the last load; unlike onTeamLoaded, it does not replace that
            // team.
            TeamLoadResult result = teamManager.fetchTeamForRound(team, round);
            setLoading(false);
            if (!result.isSuccess()) {
                showError(result.getError());
                return;
            }
            TeamDataModel model = teamManager.getTeamDataModel();
            model.setPlayers(playersController.applyStatsToModels(model.getPlayers()));
            showTeamData(model);
        });
    }

    public boolean isPastRound() {
        return pastRound;
    }

    /**
     * Shows the team as it stands after a local change (a substitution made on the bench).
     */
    public void refreshTeamData() {
        executor.execute(() -> {
            TeamDataModel model = teamManager.getTeamDataModel();
            // Marked as having changes, unlike the models produced by a load.
            model.setHasChanges(true);
            model.setPlayers(playersController.applyStatsToModels(model.getPlayers()));
            showTeamData(model);
        });
    }

    public void loadAds(DfpSettings dfpSettings) {
        // No ad settings means no banner request.
        if (dfpSettings == null) {
            return;
        }
        postAdSettings(dfpSettings, adConfig, DfpAds.BannerSlot.TEAM);
    }

    public boolean isAutoSubsActive() {
        // False until a team has loaded.
        return team != null && team.isAutoSubsEnabled();
    }

    /**
     * Turns auto-subs on or off for the team and tells the user how it went.
     */
    public void setAutoSubsEnabled(boolean enabled) {
        setLoading(true);
        executor.execute(() -> {
            ApiResult result = teamManager.setAutoSubsEnabled2(!enabled);
            setLoading(false);
            if (!result.isSuccess()) {
                showError(result.getError());
                return;
            }
            // On success the message follows the requested state, and the view gets the manager's
            // current model.
            postText(strings.getString(enabled ? "sc_team_points_auto_subs_header_active"
                    : "sc_team_points_auto_subs_header_inactive"));
            postTeamData(teamManager.getTeamDataModel());
        });
    }

    /**
     * Sends the substitutions made on the bench; the team is loaded again once they are saved.
     */
    public void saveTeam() {
        setLoading(true);
        executor.execute(() -> {
            ApiResult result = teamManager.substituteTeam();
            setLoading(false);
            if (!result.isSuccess()) {
                showError(result.getError());
                return;
            }
            // Runs on the executor thread; refreshTeam queues a fresh fetch of the same team and
            // season.
            refreshTeam();
        });
    }

    /**
     * Asks the server for the team's share text and link, then opens the share sheet.
     */
    public void shareTeam() {
        // There is nothing to share until a team has loaded.
        if (team == null) {
            return;
        }
        setLoading(true);
        executor.execute(() -> {
            ShareResult result = teamManager.shareTeam(team.getCompetitionId(), SHARING_TYPE_TEAM);
            setLoading(false);
            // A success that carries no share data is shown as an error, using the result's error.
            if (!result.isSuccess() || result.getTeamShare() == null) {
                showError(result.getError());
                return;
            }
            postTeamShare(result.getTeamShare());
        });
    }

    public ScTeam getTeam() {
        return team;
    }

    @Override
    public void detachView() {
        super.detachView();
        // The next load after reattaching builds the pages again.
        tabsShown = false;
    }
}
