/*
 * Presenter logic over a salary-cap selection state that each subclass supplies through
 * getModel(). It forwards filter changes to that state and queries the database for candidate
 * players using the state's sort, stats, team and price filters. It then decorates each player
 * with stats metadata and opponents and wraps the list in an ApiResponse2 holding a
 * TeamSelectionModel. The load methods catch any exception, print it and return a FAILURE response
 * built by ErrorHandler.parseError. The item-filter methods cast the state to TransferStateStore,
 * so they need a subclass whose state is one.
 */
package unnamed;

import com.google.gson.Gson;
import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.FilterUtils;
import com.tordavio.fantasy.domain.models.filters.PlayersPriceFilterModel;
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.filters.SortModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.filters.TeamFilterModel;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.TeamSelectionModel;

import java.util.List;

public abstract class FantasyPresenterBase extends BaseScRepository {

    public FantasyPresenterBase(ApiClient api, StringProvider stringProvider, AppConfig database, Gson gson) {
        super(api, stringProvider, database, gson);
    }

    /**
     * Adds stats metadata (flag false) only to models whose player and player id are both set, and
     * leaves the others untouched. It returns every model in the same order, together with the
     * state's remaining budget, team validity and rule error.
     */
    private ApiResponse2 buildTeamSelection(List<PlayerModel> models)
    {
        for (PlayerModel model: models)
        {
            if (model.getPlayer() != null && model.getPlayer().getPlayerId() != null)
            {
                FilterUtils.appendStatsMetadata(model.getPlayer(), getStatsModel(), false, strings);
            }
        }

        return new ApiResponse2(ApiResult.SUCCESS, new TeamSelectionModel(models, getModel().getRemainingBudget(), getModel().isTeamValid(), getModel().getRuleError()));
    }

    /**
     * The cast needs the state to be a TransferStateStore; otherwise a ClassCastException escapes,
     * since nothing here catches it.
     */
    public void applyStatFilters(StatShowByKey showByKey,
                                 StatKey mainStatKey, StatKey auxStatKey, SortParamKey sortByKey, SortOrderKey sortOrderKey,
                                 String autocompleteKey, String itemKey, Double minPrice, Double maxPrice) {
        ((TransferStateStore)getModel()).applyItemFilters(showByKey, mainStatKey, auxStatKey, sortByKey,
           sortOrderKey, autocompleteKey, itemKey, minPrice, maxPrice);
    }

    public void resetFilters() {
        getModel().reset();
    }

    public PlayersPriceFilterModel getPriceFilter() {
        return getModel().getPriceFilter();
    }

    public SimpleItemFilterModel getItemFilter() {
        return ((TransferStateStore)getModel()).getItemFilter();
    }

    public SortModel getSortModel() {
        return getModel().getSortModel();
    }

    public StatsModel getStatsModel() {
        return getModel().getStatsFilter();
    }

    public TeamFilterModel getTeamFilter() {
        return getModel().getTeamFilter();
    }

    /**
     * Lists players who could take scPlayer's place. The query is limited to scPlayer's position
     * name and labels, the selected team, the price bounds and the search text.
     */
    public ApiResponse2 loadSwapCandidates(ScPlayer scPlayer, String searchText) {
        try {
            // The outgoing player gets metadata with flag false, while each candidate below gets
            // flag true.
            FilterUtils.appendStatsMetadata(scPlayer, getModel().getStatsFilter(), false, strings);

            SortModel sortModel = getModel().getSortModel();

            // The sort column comes from the selected show-by key joined with the main stat key
            // when sorting by MAIN, and with the aux stat key otherwise;
            // FilterUtils.getColumnFromParam then maps the result.
            String orderByCondition = FilterUtils.getColumnFromParam(sortModel.getParamKey() == SortParamKey.MAIN ?
               getModel().getStatsFilter().getSelectedShowByKey().getShowByKey() + getModel().getStatsFilter().getSelectedMainStatKey().getStatKey() :
               getModel().getStatsFilter().getSelectedShowByKey().getShowByKey() + getModel().getStatsFilter().getSelectedAuxStatKey().getStatKey());

            // With no price filter yet, both bounds are null and the query is not limited by
            // price.
            Double minPrice = getModel() != null && getModel().getPriceFilter() != null ? getModel().getPriceFilter().getMinSelectedPrice() : null;
            Double maxPrice = getModel() != null && getModel().getPriceFilter() != null ? getModel().getPriceFilter().getMaxSelectedPrice() : null;

            List<ScPlayer> players = database.getScPlayers(getModel().getSortLabel(), scPlayer.getPosition().name(),
               getModel().getPositionLabels(scPlayer.getPosition()), getModel().getTeamFilter().getSelectedTeamId(), orderByCondition, sortModel.getOrderKey() == SortOrderKey.ASC, minPrice, maxPrice, searchText);

            // The first query made without a price filter seeds one from the players it returned,
            // so later queries pass that filter's selected bounds.
            if (getPriceFilter() == null) {
                setPriceFilter(FilterUtils.getPlayersPriceFilterModel(players));
            }

            for (ScPlayer player: players) {
                FilterUtils.appendStatsMetadata(player, getModel().getStatsFilter(), true, strings);
                player.buildOpponentsModel(gson);
            }

            // The budget slot carries the outgoing player's price instead of the remaining budget,
            // and the team is reported as not valid with no rule error.
            return new ApiResponse2(ApiResult.SUCCESS, new TeamSelectionModel(getModel().toPlayerModels(players),
               getModel().getPlayerPrice(scPlayer), false, null));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return (ApiResponse2) ErrorHandler.parseError(new ApiResponse2(ApiResult.FAILURE), ex, strings);
        }
    }

    /**
     * Same flow as loadSwapCandidates, but the selected item of the item filter replaces the
     * position name and position labels are requested for null. The result carries the real
     * remaining budget and team validity.
     */
    public ApiResponse2 loadItemCandidates(String searchText) {
        try {
            SortModel sortModel = getModel().getSortModel();

            String orderByCondition = FilterUtils.getColumnFromParam(sortModel.getParamKey() == SortParamKey.MAIN ?
               getModel().getStatsFilter().getSelectedShowByKey().getShowByKey() + getModel().getStatsFilter().getSelectedMainStatKey().getStatKey() :
               getModel().getStatsFilter().getSelectedShowByKey().getShowByKey() + getModel().getStatsFilter().getSelectedAuxStatKey().getStatKey());

            Double minPrice = getModel() != null && getModel().getPriceFilter() != null ? getModel().getPriceFilter().getMinSelectedPrice() : null;
            Double maxPrice = getModel() != null && getModel().getPriceFilter() != null ? getModel().getPriceFilter().getMaxSelectedPrice() : null;

            List<ScPlayer> players = database.getScPlayers(getModel().getSortLabel(), ((TransferStateStore)getModel()).getItemFilter().getSelectedItem(),
               getModel().getPositionLabels(null), getModel().getTeamFilter().getSelectedTeamId(), orderByCondition, sortModel.getOrderKey() == SortOrderKey.ASC, minPrice, maxPrice, searchText);

            if (getPriceFilter() == null) {
                setPriceFilter(FilterUtils.getPlayersPriceFilterModel(players));
            }

            for (ScPlayer player: players) {
                FilterUtils.appendStatsMetadata(player, getModel().getStatsFilter(), true, strings);
                player.buildOpponentsModel(gson);
            }

            return new ApiResponse2(ApiResult.SUCCESS, new TeamSelectionModel(getModel().toPlayerModels(players),
               getModel().getRemainingBudget(), getModel().isTeamValid(), null));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return (ApiResponse2) ErrorHandler.parseError(new ApiResponse2(ApiResult.FAILURE), ex, strings);
        }
    }

    /**
     * Reuses buildTeamSelection on every selected player, so an exception there becomes a FAILURE
     * response.
     */
    public ApiResponse2 loadAllPlayers()
    {
        try
        {
            return buildTeamSelection(getModel().getSelectedPlayers());
        }
        catch (Exception ex)
        {
            ex.printStackTrace();

            return (ApiResponse2) ErrorHandler.parseError(new ApiResponse2(ApiResult.FAILURE), ex, strings);
        }
    }

    /**
     * Same as loadAllPlayers, limited to the players the state holds for one position.
     */
    public ApiResponse2 loadPlayersByPosition(PositionType position) {
        try {
            return buildTeamSelection(getModel().getPlayersByPosition(position));
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return (ApiResponse2) ErrorHandler.parseError(new ApiResponse2(ApiResult.FAILURE), ex, strings);
        }
    }

    public ApiResponse2 loadSelectedTeam()
    {
        try
        {
            // The players index is synced with the current sort label before the available players
            // are read, so the list reflects that sort.
            syncPlayersIndex(getModel().getSortLabel());

            return new ApiResponse2(ApiResult.SUCCESS, new TeamSelectionModel(getModel().getAvailablePlayers(),
               getModel().getRemainingBudget(), false, null));
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            return (ApiResponse2) ErrorHandler.parseError(new ApiResponse2(ApiResult.FAILURE), ex, strings);
        }
    }

    /**
     * A null player gives a FAILURE with the translated unexpected-error text. An exception thrown
     * by addPlayer is not caught here, unlike in swapPlayers.
     */
    public ApiResult selectPlayer(ScPlayer player, int index)
    {
        if (player == null)
        {
            return new ApiResult(ApiResult.FAILURE, strings.translate("error_api_unexpected"));
        }
        else
        {
            getModel().addPlayer(player, index);
        }

        return new ApiResult(ApiResult.SUCCESS);
    }

    public void clearFilters() {
        getModel().clearFilters();
    }

    public void setPriceFilter(PlayersPriceFilterModel priceFilter) {
        getModel().setPriceFilter(priceFilter);
    }

    /**
     * Every method reads and writes selection state only through this, often calling it several
     * times in one operation.
     */
    protected abstract SalaryCapSelectionContract getModel();

    /**
     * Any exception from replacePlayer becomes a FAILURE without a message.
     */
    public ApiResult swapPlayers(ScPlayer player, ScPlayer candidate, int index)
    {
        try
        {
            getModel().replacePlayer(player, candidate, index);

            return new ApiResult(ApiResult.SUCCESS);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();

            return new ApiResult(ApiResult.FAILURE);
        }
    }

    public void applyFilters(StatShowByKey showByKey, StatKey mainStatKey, StatKey auxStatKey,
                             SortParamKey sortByKey, SortOrderKey sortOrderKey, String search,
                             Double minPrice, Double maxPrice)
    {
        getModel().applyFilters(showByKey, mainStatKey, auxStatKey, sortByKey, 
        sortOrderKey, search, minPrice, maxPrice);
    }
}
