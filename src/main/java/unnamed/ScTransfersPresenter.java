/*
 * Drives the transfers planning screen. Every change to the plan runs on the background executor
 * and goes through SalaryCapTeamManager or the market presenter. It then rereads the plan with
 * showTransferData, which caches it in teamData and pushes it to the view on the main thread.
 * isTeamFull, hasPlayers and getTeamData answer from that cache, so they reflect the last plan
 * shown. setUp must come before loadTeam, because the pages built on the first successful load
 * take their field url and listeners from it. detachView lets the next load build the pages again.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.RuleError;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.SortModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;
import com.tordavio.fantasy.ui.component.TeamButtons;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersFieldFragment;
import com.tordavio.fantasy.ui.salary_cap.transfers.ScTransfersTableFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

/**
 * Planning transfers on the user's team (the SC_TRANSFERS tab): loads the team with its transfer
 * rules, lets the user take players out, auto-complete, clear or reset the plan and use the
 * wildcard, and checks the plan against the rules before the confirmation.
 */
public class ScTransfersPresenter extends BasePresenter2 {

    private final ScTeamsRepository teamsRepository;
    private final BackgroundExecutor executor;
    private final StringProvider strings;
    private final SalaryCapTeamManager teamManager;
    private final FantasyPresenterBase market;
    private final AdConfig adConfig;

    /**
     * Set by setUp and handed to both pages when they are built; calling setUp again does not
     * reach pages already built.
     */
    private PlayerActionListener playerActionListener;
    private TeamButtons.ActionSelectionListener actionSelectionListener;
    private String fieldUrl;

    /**
     * The last plan shown. Background tasks write it and the query methods read it; it is null
     * until a plan has been shown.
     */
    private TeamDataModel teamData;
    private String teamId;
    private String seasonId;
    /**
     * Kept here because showTransferData copies it onto every model it reads. resetTransfers
     * clears it.
     */
    private boolean wildcardActive;
    /**
     * Stops the pages from being built again on every load; detachView clears it.
     */
    private boolean tabsShown;

    /**
     * The market repository the graph hands here works on the team being transferred.
     */
    public ScTransfersPresenter(ScTeamsRepository teamsRepository, BackgroundExecutor executor, StringProvider strings,
                                SalaryCapTeamManager teamManager, BaseScRepository marketRepository, AdConfig adConfig) {
        this.teamsRepository = teamsRepository;
        this.executor = executor;
        this.strings = strings;
        this.teamManager = teamManager;
        this.market = (FantasyPresenterBase) marketRepository;
        this.adConfig = adConfig;
    }

    private void onView(Consumer<TransfersView> action) {
        runOnMainThread(new FutureTask<Void>(() -> {
            if (view instanceof TransfersView) {
                action.accept((TransfersView) view);
            }
            return null;
        }));
    }

    public void setUp(PlayerActionListener playerActionListener, String fieldUrl,
                      TeamButtons.ActionSelectionListener actionSelectionListener) {
        this.playerActionListener = playerActionListener;
        this.fieldUrl = fieldUrl;
        this.actionSelectionListener = actionSelectionListener;
    }

    private void showTabsOnce() {
        if (tabsShown) {
            return;
        }
        tabsShown = true;
        // The field page is added first and the table second, which fixes the order of the tabs.
        ScTransfersFieldFragment field = new ScTransfersFieldFragment.Builder()
                .setFieldUrl(fieldUrl)
                .build();
        field.setListeners(playerActionListener, actionSelectionListener);
        ScTransfersTableFragment table = new ScTransfersTableFragment.Builder().build();
        table.setListeners(playerActionListener, actionSelectionListener);
        List<TabItem> tabs = new ArrayList<>(2);
        tabs.add(new TabItem(field, null));
        tabs.add(new TabItem(table, null));
        onView(v -> v.setupTabs(tabs));
    }

    /**
     * Shows the plan as it stands, with the rule it breaks, if any.
     */
    private void showTransferData() {
        TeamDataModel model = teamManager.getTransferDataModel();
        if (model == null) {
            // With no plan there is nothing to show, and teamData keeps the previous plan.
            showError(new RfError(strings.getString("error_api_unexpected"),
                    ErrorAction.DIALOG_DISPLAY));
            return;
        }
        // A model read after the user turned the wildcard on shows it as on. With the flag off,
        // the model's own value stands.
        if (model.getTransferRules() != null && wildcardActive) {
            model.getTransferRules().setWildCardActive(true);
        }
        teamData = model;
        onView(v -> v.showTeamData(model));
    }

    /**
     * Loads the team with its transfer rules. Coming back from a failed confirmation keeps the
     * plan the user made.
     */
    public void loadTeam(String teamId, String seasonId, boolean keepPlan) {
        this.teamId = teamId;
        this.seasonId = seasonId;
        setLoading(true);
        executor.execute(() -> {
            // keepPlan goes straight to the manager. The loading indicator is turned off before
            // either outcome is shown.
            TeamLoadResult result = teamManager.fetchTransfers(teamId, seasonId, keepPlan);
            setLoading(false);
            if (!result.isSuccess()) {
                showError(result.getError());
                return;
            }
            // The tabs are queued to the view before the data, so the pages exist when the plan
            // arrives.
            showTabsOnce();
            showTransferData();
        });
    }

    /**
     * Shows the plan again after a change made elsewhere (a player picked in the market).
     */
    public void refreshTeam() {
        // Rereads the plan off the main thread, with no loading indicator.
        executor.execute(this::showTransferData);
    }

    public void loadAds(DfpSettings dfpSettings) {
        // Without ad settings no banner is requested.
        if (dfpSettings == null) {
            return;
        }
        onView(v -> v.loadBannerAd(dfpSettings, adConfig));
    }

    public AdConfig getAdConfig() {
        return adConfig;
    }

    public TeamDataModel getTeamData() {
        return teamData;
    }

    public StatsModel getStatsModel() {
        return market.getStatsModel();
    }

    /**
     * Changes the stats shown for each player; the sort and the other filters stay.
     */
    public void applyStatsFilter(StatShowByKey showBy, StatKey mainStat, StatKey auxStat) {
        SortModel sort = market.getSortModel();
        // The current sort key and order and the selected club are read back and passed along with
        // the new stats; the last two filters go as null. refreshTeam then shows the plan again.
        String teamFilterId = market.getTeamFilter() != null ? market.getTeamFilter().getSelectedTeamId() : null;
        market.applyFilters(showBy, mainStat, auxStat,
                sort != null ? sort.getParamKey() : null, sort != null ? sort.getOrderKey() : null,
                teamFilterId, null, null);
        refreshTeam();
    }

    /**
     * Takes effect on the next plan read (load, refresh, removal, clear or auto-complete); the
     * plan already shown does not change.
     */
    public void setWildcardActive(boolean active) {
        this.wildcardActive = active;
    }

    /**
     * Every slot of the planned team holds a player.
     */
    public boolean isTeamFull() {
        return teamData != null && teamData.isTeamIsAllSelected();
    }

    /**
     * True as soon as one slot is filled. False with no plan, no player list, or only empty slots.
     */
    public boolean hasPlayers() {
        if (teamData == null || teamData.getPlayers() == null) {
            return false;
        }
        for (PlayerModel player : teamData.getPlayers()) {
            if (!player.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the player out of the plan; his price goes back to the budget.
     */
    public void removePlayer(BasePlayer player, int position) {
        // Only salary-cap players can be removed; any other player is ignored without feedback.
        if (!(player instanceof ScPlayer)) {
            return;
        }
        executor.execute(() -> {
            // The market's selectPlayer is what removes the player at the given slot. The plan is
            // reread only when that succeeds.
            ApiResult result = market.selectPlayer((ScPlayer) player, position);
            if (!result.isSuccess()) {
                showError(result.getError());
                return;
            }
            showTransferData();
        });
    }

    /**
     * Takes every player out of the plan.
     */
    public void clearTeam() {
        executor.execute(() -> {
            // Works from the cached plan, so it clears what was last shown. A failure on one
            // player is not reported, and the loop goes on to the rest.
            List<PlayerModel> players = teamData != null ? teamData.getPlayers() : null;
            if (players != null) {
                for (int i = 0; i < players.size(); i++) {
                    PlayerModel model = players.get(i);
                    if (!model.isEmpty() && model.getPlayer() instanceof ScPlayer) {
                        // The index in the list is used as the slot position.
                        market.selectPlayer((ScPlayer) model.getPlayer(), i);
                    }
                }
            }
            showTransferData();
        });
    }

    /**
     * Drops the plan: the team goes back to its players as loaded.
     */
    public void resetTransfers() {
        // Cleared at once, before the reload, so later plan reads no longer turn the wildcard on.
        wildcardActive = false;
        executor.execute(() -> {
            // Unlike the other steps, this takes the manager's rebuilt model directly instead of
            // rereading through showTransferData, so the wildcard flag is not copied onto it.
            TeamDataModel model = teamManager.refreshTransferModel();
            if (model == null) {
                showError(new RfError(strings.getString("error_api_unexpected"),
                        ErrorAction.DIALOG_DISPLAY));
                return;
            }
            teamData = model;
            onView(v -> v.showTeamData(model));
        });
    }

    /**
     * Fills the empty slots of the plan with players the server picks.
     */
    public void autocompleteTeam() {
        setLoading(true);
        executor.execute(() -> {
            ApiResult result = teamManager.autoCompleteTransfers();
            setLoading(false);
            if (!result.isSuccess()) {
                showError(result.getError());
                return;
            }
            showTransferData();
        });
    }

    /**
     * A plan that breaks a rule is refused with the rule; a valid one goes to the confirmation.
     */
    public void confirmTransfers() {
        executor.execute(() -> {
            // The rule error shown comes from the cached plan, not from the check result. Without
            // one, the check's own error is shown.
            ApiResult check = teamManager.checkRules();
            if (!check.isSuccess()) {
                RuleError ruleError = teamData != null ? teamData.getRuleError() : null;
                if (ruleError != null) {
                    onView(v -> v.showRuleError(ruleError));
                } else {
                    showError(check.getError());
                }
                return;
            }
            // Only a plan that passes checkRules reaches openTransfersConfirm.
            onView(TransfersView::openTransfersConfirm);
        });
    }

    @Override
    public void detachView() {
        super.detachView();
        // Clearing the flag lets the next load build fresh pages for a newly attached view.
        tabsShown = false;
    }
}
