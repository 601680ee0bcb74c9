/*
 * Drives a draft transfer market screen. It loads a market for a query on a background executor,
 * then searches that market with the stored search text and hands the outcome to the view.
 * currentQuery holds the last market query and gates applySearchText, which searches nothing until
 * searchAsync has run once. Filter, sort, stats and search-text state all live in the
 * DraftStorage: the setters write there and the getters read it back. release detaches the view
 * and nulls every collaborator, so callers must not use the presenter after it.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.filters.SortModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.filters.TeamFilterModel;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerValidationResult;

public class DraftMarketPresenter {

    private BackgroundExecutor executor;
    private StringProvider filterRepository;
    private DraftSearchRepository searchRepository;
    private PlayerPresenter view;
    private DraftStorage filterStore;
    private String currentQuery;
    private DraftApiService teamRepository;

    public DraftMarketPresenter(BackgroundExecutor executor, StringProvider filterRepository, PlayerPresenter view, DraftSearchRepository searchRepository, 
    DraftApiService teamRepository, DraftStorage filterStore) {
        this.executor = executor;
        this.filterRepository = filterRepository;
        this.view = view;
        this.searchRepository = searchRepository;
        this.teamRepository = teamRepository;
        this.filterStore = filterStore;
    }

    /**
     * Both callers reach this from inside an executor task, so it runs on the executor's thread.
     * The null check drops results that arrive after release.
     */
    private void showSearchResult(PlayersResult result) {
        if (view == null) {
            return;
        }
        view.setLoading(false);
        // status 1 carries the player list, anything else an error
        if (result.getStatus() == ApiResult.SUCCESS) {
            view.showPlayers(result.getData());
        } else {
            view.showError(result.getError());
        }
    }

    /**
     * Second step of searchAsync. A failed market load ends here with its error; any other status
     * goes on to search the current market with the search text passed in.
     */
    private void showSearchError(ApiResult result, String query) {
        if (view == null) {
            return;
        }
        // status 2 marks a failed market load
        if (result.getStatus() == ApiResult.FAILURE) {
            view.setLoading(false);
            view.showError(result.getError());
        } else {
            // currentQuery is read when the task runs, not when it was queued. If searchAsync("a",
            // t) and then searchAsync("b", t) are called before the first task finishes, both
            // tasks search with "b".
            showSearchResult(searchRepository.search(currentQuery, query));
        }
    }

    /**
     * view must still be non-null, so this has to come before release. The stored filters are
     * restored only after the view is attached.
     */
    public void attachView(BaseView v) {
        view.attach(v);
        filterStore.restore();
    }

    /**
     * A second call finds view null, skips the detach, and only nulls the other fields again.
     */
    public void release() {
        if (view != null) {
            view.detach();
            view = null;
        }
        filterStore = null;
        filterRepository = null;
        searchRepository = null;
        teamRepository = null;
        executor = null;
    }

    public SimpleItemFilterModel getPositionFilter() {
        return filterStore.getPositionFilter();
    }

    public SimpleItemFilterModel getSecondaryFilter() {
        return filterStore.getSecondaryFilter();
    }

    public SortModel getSortModel() {
        return filterStore.getSortModel();
    }

    public StatsModel getStatsModel() {
        return filterStore.getStatsModel();
    }

    public TeamFilterModel getTeamFilter() {
        return filterStore.getTeamFilter();
    }

    /**
     * The argument is the market query and the search text comes from the store. For example,
     * search("x") with stored text "ab" loads market x and then searches it for "ab".
     */
    public void search(String text) {
        searchAsync(text, filterStore.getSearchText());
    }

    /**
     * value is captured for loadMarket and also stored in currentQuery. The view is switched to
     * loading before the task is queued.
     */
    public void searchAsync(String value, final String text) {
        currentQuery = value;
        view.setLoading(true);
        executor.execute(() -> {
            ApiResult result = teamRepository.loadMarket(value);
            showSearchError(result, text);
        });
    }

    /**
     * The cast throws ClassCastException for any BasePlayer that is not a DraftPlayer. An owned
     * player yields an invalid result carrying the message looked up by key from the string
     * provider; any other player yields a valid one.
     */
    public PlayerValidationResult validatePlayer(BasePlayer player) {
        DraftPlayer draftPlayer = (DraftPlayer) player;
        if (draftPlayer.hasOwner()) {
            String errorMessage = filterRepository.getString("draft_transfers_validation_player_cannot_be_transferred");
            return PlayerValidationResult.newInstance(errorMessage, false);
        }
        return PlayerValidationResult.newInstance("", true);
    }

    /**
     * Changes only the selections held in the stored filter models. Sort and stats stay as they
     * are, and no new search is started.
     */
    public void resetFilters() {
        getPositionFilter().setSelectedItem("-99999");
        getSecondaryFilter().setSelectedItem("");
        getTeamFilter().setSelectedTeamId("");
    }

    /**
     * The text is stored even when no market has been loaded yet; in that case nothing is searched
     * and loading is not shown.
     */
    public void applySearchText(final String text) {
        filterStore.setSearchText(text);
        if (currentQuery == null) {
            return;
        }
        view.setLoading(true);
        executor.execute(() -> {
            PlayersResult result = searchRepository.search(currentQuery, text);
            showSearchResult(result);
        });
    }

    /**
     * Passes on the value read back from the store, so the text is searched exactly as the store
     * returns it. applySearchText then stores it once more.
     */
    public void updateSearchText(String searchText) {
        filterStore.setSearchText(searchText);
        applySearchText(filterStore.getSearchText());
    }

    /**
     * The store is updated first. The search text is read on the calling thread before the task is
     * queued, so later changes to the stored text do not affect this search.
     */
    public void applyFilters(StatShowByKey showBy, StatKey stat, StatKey statType, SortParamKey sortParam, SortOrderKey order, String position, String secondaryPosition, String teamId) {
        filterStore.setStatsFilter(showBy, stat, statType);
        filterStore.setSort(sortParam, order);
        filterStore.setPosition(position);
        filterStore.setSecondaryPosition(secondaryPosition);
        filterStore.setTeamId(teamId);
        // This runs even when currentQuery is null and passes the stored search
        // text. It never sets loading to true, but showSearchResult sets it to false.
        final String text = filterStore.getSearchText();
        executor.execute(() -> {
            PlayersResult result = searchRepository.search(currentQuery, text);
            showSearchResult(result);
        });
    }
}
