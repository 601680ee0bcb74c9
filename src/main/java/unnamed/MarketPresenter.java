/*
 * An abstract presenter over BasePresenter2 that keeps the slot being filled and the search text,
 * and leaves filters, candidate loading and the swap to market. setup must run first, because load
 * and onPlayerSelected return early until a slot player is set. Loading and swapping run on
 * executor, and every screen update goes back to the main thread through onView. Subclasses only
 * decide isTransferMode.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.PlayersPriceFilterModel;
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.filters.SortModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.filters.TeamFilterModel;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.TeamSelectionModel;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

/**
 * A market for one slot of a salary-cap team: the candidates for the slot's position, filtered,
 * sorted and searched, priced against the budget left with the slot's player sold. Picking one
 * puts him in the slot and closes the market.
 */
public abstract class MarketPresenter extends BasePresenter2 {

    protected final Executor executor;
    protected final FantasyPresenterBase market;
    protected final StringProvider strings;

    private ScPlayer selectedPlayer;
    /**
     * Stays -1 until setup; it is the slot index passed to swapPlayers.
     */
    private int selectedPosition = -1;
    private String searchText = "";
    /**
     * Set on the caller thread and cleared on an executor thread, hence volatile; while it is set,
     * further picks are ignored.
     */
    private volatile boolean picking;
    /**
     * Set only after a successful sync, so a failed sync is tried again on the next load.
     */
    private volatile boolean indexSynced;

    protected MarketPresenter(Executor executor, FantasyPresenterBase market, StringProvider strings) {
        this.executor = executor;
        this.market = market;
        this.strings = strings;
    }

    /**
     * Whether the market changes a team by transfers (rather than building a new one).
     */
    public abstract boolean isTransferMode();

    /**
     * The action runs on the main thread, and only if the attached view is a MarketPlayersView;
     * otherwise it is dropped.
     */
    protected void onView(Consumer<MarketPlayersView> action) {
        runOnMainThread(new FutureTask<Void>(() -> {
            if (view instanceof MarketPlayersView) {
                action.accept((MarketPlayersView) view);
            }
            return null;
        }));
    }

    /**
     * The slot the market fills: the player leaving it (or the empty slot) and its index.
     */
    public void setup(ScPlayer player, int position) {
        this.selectedPlayer = player;
        this.selectedPosition = position;
        // player must not be null, because the queued action calls its getPosition.
        onView(v -> {
            v.showSelectedPlayer(player);
            if (player.getPosition() != null) {
                v.showPositionLabel(PositionFormatter.formatPosition(player.getPosition(), strings));
            }
            if (isTransferMode()) {
                v.showPositionFilters();
            }
        });
        load();
    }

    private void load() {
        if (selectedPlayer == null) {
            return;
        }
        // Loading is turned on here and turned off on the executor thread once the candidates come
        // back, on success or failure.
        setLoading(true);
        // The search text is read now, so a later search call does not change the query of a load
        // that is already queued.
        String query = searchText;
        executor.execute(() -> {
            if (!indexSynced) {
                // The candidates come from the season's players index: bring it up to date once.
                try {
                    market.syncPlayersIndex(market.getModel().getSortLabel());
                    indexSynced = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // This runs after any sync attempt, even a failed one.
            ApiResponse2 response = market.loadSwapCandidates(selectedPlayer, query);
            setLoading(false);
            TeamSelectionModel selection = response.getTeamSelection();
            // A successful response without a team selection is also handled as an error.
            if (!response.isSuccess() || selection == null) {
                showError(response.getError());
                return;
            }
            // Players and budget are posted in one task, so the screen updates them together.
            onView(v -> {
                v.showPlayers(selection.getPlayers());
                v.onBudgetChanged(selection.getAvailableBudget());
            });
        });
    }

    public void reload() {
        load();
    }

    public void search(String query) {
        // Null becomes empty text, so search(null) loads with an empty query.
        this.searchText = query != null ? query : "";
        load();
    }

    public void applyFilters(StatShowByKey showBy, StatKey mainStat, StatKey auxStat, ScPlayer player,
                             SortParamKey sortParam, SortOrderKey sortOrder, String teamId,
                             Double minPrice, Double maxPrice) {
        // market keeps the filters; this presenter holds none of them, and the getters below read
        // them back from market.
        market.applyFilters(showBy, mainStat, auxStat, sortParam, sortOrder, teamId, minPrice, maxPrice);
        // A null player keeps the current slot player.
        if (player != null) {
            selectedPlayer = player;
        }
        load();
    }

    /**
     * Puts the picked player in the slot; the market then closes.
     */
    public void onPlayerSelected(ScPlayer candidate) {
        // The pick is ignored when there is no candidate, before setup, or while an earlier pick's
        // swap is still running.
        if (candidate == null || selectedPlayer == null || picking) {
            return;
        }
        picking = true;
        executor.execute(() -> {
            ApiResult result = market.swapPlayers(selectedPlayer, candidate, selectedPosition);
            // Cleared before the result is checked, so a failed swap allows another pick.
            picking = false;
            if (!result.isSuccess()) {
                showError(result.getError());
                return;
            }
            // The screen closes only after a successful swap.
            onView(MarketPlayersView::closeWithResult);
        });
    }

    public ScPlayer getSelectedPlayer() {
        return selectedPlayer;
    }

    public int getSelectedPlayerPosition() {
        return selectedPosition;
    }

    public SimpleItemFilterModel getCurrentPositionFilter() {
        return market.getItemFilter();
    }

    public StatsModel getStatsModel() {
        return market.getStatsModel();
    }

    public SortModel getSortModel() {
        return market.getSortModel();
    }

    public TeamFilterModel getTeamFilter() {
        return market.getTeamFilter();
    }

    public PlayersPriceFilterModel getPriceFilter() {
        return market.getPriceFilter();
    }

    /**
     * The screen is gone: the price filter built for this market is dropped with it.
     */
    public void destroy() {
        market.clearFilters();
        detachView();
    }
}
