/*
 * Presenter for a draft player screen that runs repository calls on a background executor and
 * pushes results to a view. requestPlayers records the selected player and loads the player list,
 * caching it for later filter changes. requestPlayerStats fetches stats using both that recorded
 * player and the one it is given. requestStatsFilter updates stored filter settings and re-shows
 * the cached data. release clears the collaborators and detaches the view.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.enums.SortOrderKey;
import com.tordavio.fantasy.domain.models.enums.SortParamKey;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

public class DraftPlayerPresenter {
    private DraftPlayerView view;
    private DraftTeamProcess repository;
    private DraftApiService listStore;
    private final BackgroundExecutor executor;
    private DraftStorage filterState;
    /**
     * Player recorded by the last requestPlayers call; loadStats passes it as the first stats
     * argument and applyStatsFilter shows it again.
     */
    private DraftPlayer selectedPlayer;
    /**
     * Player list from the last successful load, reused by applyStatsFilter without fetching
     * again.
     */
    private List<PlayerModel> players;

    public DraftPlayerPresenter(DraftPlayerView view, DraftTeamProcess repository, DraftApiService listStore, BackgroundExecutor executor, DraftStorage filterState) {
        this.view = view;
        this.repository = repository;
        this.listStore = listStore;
        this.executor = executor;
        this.filterState = filterState;
    }

    /**
     * Shared end of a stats load: clears loading, then reports success or the result's message;
     * does nothing once release has cleared the view.
     */
    private void showResult(ApiResult result) {
        if (view == null) {
            return;
        }
        view.setLoading(false);
        if (result.getStatus() == ApiResult.SUCCESS) {
            view.onSuccess();
        } else {
            view.showError(result.getMessage());
        }
    }

    private void handlePlayersResult(PlayersResult result, DraftPlayer selectedPlayer) {
        if (view == null) {
            return;
        }
        view.setLoading(false);
        // Only a successful result replaces the cached players, and the selected player is stored
        // and shown before the list; a failure keeps the previous cache.
        if (result.getStatus() == ApiResult.SUCCESS) {
            players = result.getPlayers();
            view.showContent();
            listStore.storeSelectedPlayer(selectedPlayer);
            view.showSelectedPlayer(selectedPlayer);
            view.showPlayers(players);
        } else {
            view.showError(result.getMessage());
        }
    }

    private void loadStats(DraftPlayer selectedPlayer) {
        try {
            // The first argument is the player recorded by requestPlayers, the second the one
            // passed with this request, so the two can differ.
            ApiResult result = repository.fetchStats(this.selectedPlayer, selectedPlayer);
            showResult(result);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void loadPlayers(DraftPlayer selectedPlayer) {
        try {
            PlayersResult result = repository.fetchPlayers(selectedPlayer);
            handlePlayersResult(result, selectedPlayer);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    private void applyStatsFilter(StatShowByKey showByKey, StatKey sortKey, StatKey statKey) {
        try {
            filterState.setStatsFilter(showByKey, sortKey, statKey);
            // Every stats filter change also resets the main sort to descending.
            filterState.setSortOrder(SortParamKey.MAIN, SortOrderKey.DESC);
            DraftPlayerView view = this.view;
            DraftApiService listStore = this.listStore;
            DraftPlayer selectedPlayer = this.selectedPlayer;
            // Stores and shows the cached selected player and players again; nothing is fetched,
            // so the view keeps the last loaded list.
            listStore.storeSelectedPlayer(selectedPlayer);
            view.showSelectedPlayer(selectedPlayer);
            DraftPlayerView playersView = this.view;
            DraftApiService playersStore = this.listStore;
            List<PlayerModel> players = this.players;
            playersStore.storePlayers(players);
            playersView.showPlayers(players);
            this.view.showContent();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void attachView(BaseView baseView) {
        view.attachView(baseView);
    }

    /**
     * Detaches only if a view is still set, so a second release call does nothing more than set
     * the nulls again.
     */
    public void release() {
        filterState = null;
        repository = null;
        selectedPlayer = null;
        players = null;

        if (view != null) {
            view.detachView();
            view = null;
        }
    }

    /**
     * Both filter getters read filterState directly and throw NullPointerException after release.
     */
    public SimpleItemFilterModel getSimpleFilter() {
        return filterState.getSimpleFilter();
    }

    public StatsModel getStatsFilter() {
        return filterState.getStatsFilter();
    }

    public void requestPlayerStats(DraftPlayer selectedPlayer) {
        // Loading is set on the caller's thread before the work is queued; showResult clears it
        // once a result arrives.
        view.setLoading(true);
        executor.execute(() -> loadStats(selectedPlayer));
    }

    public void requestPlayers(DraftPlayer selectedPlayer) {
        view.setLoading(true);
        // Recorded before queuing, so a stats request or filter change made while the list is
        // still loading already sees this player.
        this.selectedPlayer = selectedPlayer;
        executor.execute(() -> loadPlayers(selectedPlayer));
    }

    public void requestStatsFilter(StatShowByKey showByKey, StatKey sortKey, StatKey statKey) {
        // Unlike the other requests, this one neither sets nor clears loading.
        executor.execute(() -> applyStatsFilter(showByKey, sortKey, statKey));
    }
}
