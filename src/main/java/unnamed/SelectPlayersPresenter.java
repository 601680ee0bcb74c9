/*
 * Drives the squad step of team creation. loadPlayers builds the two pages and turns their taps
 * into calls on the screen's PlayerListener or into removals here; loadData then loads the players
 * through the market presenter. Every change runs on the executor, goes through the market
 * presenter or SalaryCapTeamManager, and ends in showSelection. showSelection turns the loading
 * indicator off and pushes players, budget and any rule error to the view on the main thread.
 * requestRules reads TeamStateStore on the calling thread to decide between refusing, showing the
 * rules and creating the team.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.RuleError;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.SortModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.salary_cap.CreatedTeam;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.common.viewmodel.TeamSelectionModel;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamFieldFragment;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamTableFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

/**
 * The squad step of a new team: loads the season's players, keeps the squad within budget and the
 * league's rules (picks, removals, auto-complete, reset), then creates the team and shares it.
 */
public class SelectPlayersPresenter extends BasePresenter2 {

    /**
     * The sharing type sent with the share request for a team just created.
     */
    private static final String SHARING_TYPE_CREATED_TEAM = "create_team";

    private final Executor executor;
    private final SalaryCapTeamManager teamManager;
    private final TeamStateStore teamState;
    private final FantasyPresenterBase market;

    // The pages keep their listeners weakly: these hold them for as long as the screen lives.
    private PlayerSelectionListener fieldListener;
    private PlayerTableListener tableListener;

    private String seasonId;
    /**
     * Set while a creation is running, so a repeated save returns at once. It is volatile because
     * the background task clears it.
     */
    private volatile boolean creating;

    public SelectPlayersPresenter(Executor executor, SalaryCapTeamManager teamManager, TeamStateStore teamState,
                                  FantasyPresenterBase market) {
        this.executor = executor;
        this.teamManager = teamManager;
        this.teamState = teamState;
        this.market = market;
    }

    private void onView(Consumer<ScCreateTeamSelectPlayersView> action) {
        runOnMainThread(new FutureTask<Void>(() -> {
            if (view instanceof ScCreateTeamSelectPlayersView) {
                action.accept((ScCreateTeamSelectPlayersView) view);
            }
            return null;
        }));
    }

    /**
     * Every change ends here. The loading indicator is turned off on both paths, so callers that
     * reach this need not do it.
     */
    private void showSelection(ApiResponse2 response) {
        // A success that brings no selection is treated as a failure, and the error shown is
        // whatever the response carries.
        if (!response.isSuccess() || response.getTeamSelection() == null) {
            setLoading(false);
            showError(response.getError());
            return;
        }
        TeamSelectionModel selection = response.getTeamSelection();
        setLoading(false);
        onView(v -> {
            v.onPlayersLoaded(selection.getPlayers(), true);
            v.onBudgetUpdated(selection.getAvailableBudget());
            if (selection.getRuleError() != null) {
                v.onRuleError(selection.getRuleError());
            }
        });
    }

    /**
     * A null list counts as no picks; one filled slot is enough to return true.
     */
    private static boolean hasPickedPlayers(List<PlayerModel> players) {
        if (players == null) {
            return false;
        }
        for (PlayerModel player : players) {
            if (!player.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds the two pages (pitch and table) and routes what the user does on them to the screen.
     */
    public void loadPlayers(PlayerListener playerListener, String fieldUrl) {
        // Tapping an empty slot on the pitch opens the market for it; tapping a filled one opens
        // the player's sheet.
        fieldListener = model -> {
            if (model.isEmpty()) {
                playerListener.onMarketClicked(model);
            } else {
                playerListener.onSheetClicked(model);
            }
        };
        // The table page has separate add, remove and details actions. Removal is handled by this
        // presenter, not by the screen.
        tableListener = new PlayerTableListener() {
            @Override
            public void onAddPlayer(PlayerModel model) {
                playerListener.onMarketClicked(model);
            }

            @Override
            public void onRemovePlayer(PlayerModel model) {
                if (model.getPlayer() instanceof ScPlayer) {
                    // Only salary-cap players can be removed; the model's real position is the
                    // slot passed to the market.
                    removePlayer((ScPlayer) model.getPlayer(), model.getRealPosition());
                }
            }

            @Override
            public void onPlayerDetails(PlayerModel model) {
                playerListener.onCardClicked(model);
            }
        };

        ScCreateTeamFieldFragment field = new ScCreateTeamFieldFragment.Builder().setFieldUrl(fieldUrl).build();
        field.setFieldListener(fieldListener);
        ScCreateTeamTableFragment table = new ScCreateTeamTableFragment.Builder().build();
        table.setListener(tableListener);

        List<TabItem> tabs = new ArrayList<>(2);
        tabs.add(new TabItem(field, null));
        tabs.add(new TabItem(table, null));
        // New pages are built on every call; the tabs reach the view on the main thread.
        onView(v -> v.onTabsLoaded(tabs));
    }

    /**
     * Syncs the season's players and starts the squad with every slot empty. A user meeting the
     * squad for the first time is shown the rules.
     */
    public void loadData() {
        setLoading(true);
        executor.execute(() -> {
            // seasonId starts as the store's sort label. At creation it is replaced by the
            // request's season id when there is one, and shareTeam sends it.
            seasonId = teamState.getSortLabel();
            ApiResponse2 response = market.loadSelectedTeam();
            if (!response.isSuccess()) {
                setLoading(false);
                showError(response.getError());
                return;
            }
            // The rules are marked loaded before the squad is shown. The rules dialog opens
            // afterwards only when no slot holds a player, as in a fresh squad of all empty slots.
            onView(ScCreateTeamSelectPlayersView::onRulesLoaded);
            showSelection(response);
            if (response.getTeamSelection() != null && !hasPickedPlayers(response.getTeamSelection().getPlayers())) {
                onView(ScCreateTeamSelectPlayersView::showRulesDialog);
            }
        });
    }

    /**
     * Shows the squad again, after a pick in the market or a change of the stats shown.
     */
    public void refreshPlayers() {
        // Reloads through loadAllPlayers rather than loadSelectedTeam, so the rules dialog is not
        // offered again.
        executor.execute(() -> showSelection(market.loadAllPlayers()));
    }

    /**
     * Empties the slot and gives the player's price back to the budget.
     */
    public void removePlayer(ScPlayer player, int position) {
        executor.execute(() -> {
            // The market's selectPlayer is what empties the slot. On failure the squad is not
            // reloaded.
            ApiResult result = market.selectPlayer(player, position);
            if (!result.isSuccess()) {
                showError(result.getError());
                return;
            }
            showSelection(market.loadAllPlayers());
        });
    }

    /**
     * Empties every slot.
     */
    public void reset() {
        executor.execute(() -> {
            // Reads the store's picks and passes each list index as the slot. A failure on a
            // single player is not reported, and the squad is reloaded once at the end.
            List<PlayerModel> players = teamState.getSelectedPlayers();
            if (players != null) {
                for (int i = 0; i < players.size(); i++) {
                    PlayerModel model = players.get(i);
                    if (!model.isEmpty() && model.getPlayer() instanceof ScPlayer) {
                        market.selectPlayer((ScPlayer) model.getPlayer(), i);
                    }
                }
            }
            showSelection(market.loadAllPlayers());
        });
    }

    /**
     * Auto-complete fills the empty slots; with none left there is nothing to fill.
     */
    public boolean isAutocompleteBlocked() {
        return teamState.isTeamValid();
    }

    public void autocompleteConfirmed() {
        setLoading(true);
        executor.execute(() -> {
            // On success the loading indicator stays on until showSelection turns it off after the
            // reload.
            ApiResult result = teamManager.autoCompleteTeam();
            if (!result.isSuccess()) {
                setLoading(false);
                showError(result.getError());
                return;
            }
            showSelection(market.loadAllPlayers());
        });
    }

    public StatsModel getStats() {
        return market.getStatsModel();
    }

    /**
     * Changes the stats shown for each player; the sort, club and price filters stay as they are.
     */
    public void applyFilters(StatShowByKey showBy, StatKey mainStat, StatKey auxStat) {
        SortModel sort = market.getSortModel();
        // The current sort key and order and the selected club are read back and passed along with
        // the new stats; the last two filters go as null.
        String teamId = market.getTeamFilter() != null ? market.getTeamFilter().getSelectedTeamId() : null;
        market.applyFilters(showBy, mainStat, auxStat,
                sort != null ? sort.getParamKey() : null, sort != null ? sort.getOrderKey() : null,
                teamId, null, null);
        refreshPlayers();
    }

    /**
     * The save button: a squad that breaks a rule is refused with the rule's message, an
     * unfinished one gets the rules again, a complete one is created.
     */
    public void requestRules() {
        // Checked in order: a rule error first, then an incomplete squad, then a creation already
        // running. Only the last path calls the server.
        RuleError ruleError = teamState.getRuleError();
        if (ruleError != null) {
            onView(v -> v.onRuleError(ruleError));
            return;
        }
        if (!teamState.isTeamValid()) {
            onView(v -> {
                v.onRuleError(null);
                v.showRulesDialog();
            });
            return;
        }
        if (creating) {
            return;
        }
        creating = true;
        setLoading(true);
        executor.execute(() -> {
            // Taken before creation; from then on shareTeam sends this season id rather than the
            // team id it is given.
            if (teamState.getCreateTeamRequest() != null) {
                seasonId = teamState.getCreateTeamRequest().getSeasonId();
            }
            CreateTeamResult result = teamManager.createTeam();
            // Cleared before the result is handled, so a failed creation can be saved again.
            creating = false;
            setLoading(false);
            if (!result.isSuccess() || result.getCreatedTeam() == null) {
                showError(result.getError());
                return;
            }
            CreatedTeam team = result.getCreatedTeam();
            // A team that came with a league takes the league path and passes the league id as
            // well. Either way the view learns whether this is the user's first team.
            if (team.getLeagueId() != null) {
                onView(v -> v.onLeagueCreated(team.getId(), team.getLeagueId(), team.isFirstTeam()));
            } else {
                onView(v -> v.onTeamCreated(team.getId(), team.isFirstTeam()));
            }
        });
    }

    /**
     * Asks the server for the team's share text and link, then opens the share sheet.
     */
    public void shareTeam(String teamId) {
        setLoading(true);
        executor.execute(() -> {
            // The id sent is seasonId whenever it is set. For example, after loadData has set it,
            // the teamId argument is ignored; teamId is sent only when seasonId is null.
            ShareResult result = teamManager.shareTeam(seasonId != null ? seasonId : teamId, SHARING_TYPE_CREATED_TEAM);
            setLoading(false);
            if (!result.isSuccess() || result.getTeamShare() == null) {
                showError(result.getError());
                return;
            }
            onView(v -> v.shareTeam(result.getTeamShare()));
        });
    }

    /**
     * After the new team is created and shared (or not), the lobby offers the leagues to join.
     */
    public void onTeamDone(String teamId) {
        onView(ScCreateTeamSelectPlayersView::openLobby);
    }
}
