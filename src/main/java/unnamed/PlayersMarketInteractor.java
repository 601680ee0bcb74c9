/*
 * Runs market loads on the executor through the market object and posts the players and the
 * available budget to the market view. loadPlayers is the only entry that shows the banner and
 * brings the season's players index up to date before listing; filter changes and searches reload
 * without that sync. The search text is kept between calls, and the filter getters read back
 * whatever the market currently holds.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.PlayersPriceFilterModel;
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.filters.SortModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.filters.TeamFilterModel;
import com.tordavio.fantasy.ui.common.viewmodel.TeamSelectionModel;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

/**
 * The market of all players of the season, filtered by position, club, price and searched by
 * name, priced against the budget of the user's transfers plan.
 */
public class PlayersMarketInteractor extends BasePresenter2 {

    private final Executor executor;
    private final FantasyPresenterBase market;
    private final AppPreferences preferences;
    private final ThemeProvider themeProvider;

    /**
     * Last search text, never null; filter reloads reuse it, so a filter change keeps the current
     * search.
     */
    private String searchText = "";

    /**
     * The market repository the graph hands here works on the team being transferred.
     */
    public PlayersMarketInteractor(Executor executor, BaseScRepository marketRepository, AppPreferences preferences,
                                   ThemeProvider themeProvider) {
        this.executor = executor;
        this.market = (FantasyPresenterBase) marketRepository;
        this.preferences = preferences;
        this.themeProvider = themeProvider;
    }

    /**
     * The view is read on the main thread when the task runs, so an action posted after detach, or
     * to another view type, does nothing.
     */
    private void onView(Consumer<PlayersMarketView> action) {
        runOnMainThread(new FutureTask<Void>(() -> {
            if (view instanceof PlayersMarketView) {
                action.accept((PlayersMarketView) view);
            }
            return null;
        }));
    }

    private void load(boolean syncIndex) {
        setLoading(true);
        // The query is captured now, so a queued load keeps the text it was started with even if a
        // new search changes searchText.
        String query = searchText;
        executor.execute(() -> {
            if (syncIndex) {
                // The list is read from the season's players index, brought up to date first.
                try {
                    market.syncPlayersIndex(market.getModel().getSortLabel());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            ApiResponse2 response = market.loadItemCandidates(query);
            // The spinner is cleared on the executor thread before the outcome is checked.
            setLoading(false);
            TeamSelectionModel selection = response.getTeamSelection();
            // A success with no team selection counts as a failure.
            if (!response.isSuccess() || selection == null) {
                showError(response.getError());
                return;
            }
            onView(v -> {
                v.showPlayers(selection.getPlayers());
                // The budget comes from the same selection as the players, so both update
                // together.
                v.onValueChanged(selection.getAvailableBudget());
            });
        });
    }

    public void loadPlayers() {
        DfpSettings dfpSettings = themeProvider.getDfpSettings();
        onView(v -> {
            v.showFilters();
            if (dfpSettings != null) {
                v.showBanner(dfpSettings, preferences);
            }
        });
        // The filters and banner are posted before the load starts, so they show while the list is
        // loading.
        load(true);
    }

    public void applyFilters(StatShowByKey showBy, StatKey mainStat, StatKey auxStat, SortParamKey sortParam,
                             SortOrderKey sortOrder, String teamId, String positionKey, Double minPrice, Double maxPrice) {
        market.applyStatFilters(showBy, mainStat, auxStat, sortParam, sortOrder, teamId, positionKey, minPrice, maxPrice);
        // Filters are applied to the market before the view redraws them and the list reloads, so
        // both show the new values.
        onView(PlayersMarketView::showFilters);
        load(false);
    }

    public void searchPlayers(String query) {
        // A null query clears the search.
        searchText = query != null ? query : "";
        load(false);
    }

    public StatsModel getCurrentStats() {
        return market.getStatsModel();
    }

    public SortModel getCurrentSort() {
        return market.getSortModel();
    }

    public TeamFilterModel getCurrentTeamFilter() {
        return market.getTeamFilter();
    }

    public SimpleItemFilterModel getCurrentPositionFilter() {
        return market.getItemFilter();
    }

    public PlayersPriceFilterModel getCurrentPriceFilter() {
        return market.getPriceFilter();
    }
}
