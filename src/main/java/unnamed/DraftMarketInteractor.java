/*
 * Runs the draft market for one league, using the transfer interactor's executor, view, player
 * service, search and filters. loadPlayers remembers the league, syncs it through
 * players.loadMarket, then lists it. reload lists the remembered league again without syncing.
 * Both end in listMarket, which searches with the filters' text, stores the players and hands them
 * to a DraftMarketView on the main thread. initPresenter must run first so a view is attached;
 * onDestroy detaches it.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.filters.SimpleItemFilterModel;
import com.tordavio.fantasy.domain.models.filters.draft.DraftFilterUtils;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * The draft market of a league: syncs the league's players index, then lists its players as the
 * shared draft filters and the search text select them. Filters, sort and transfer checks are the
 * transfer screen's.
 */
public class DraftMarketInteractor extends DraftTransferInteractor {

    /**
     * Set by loadPlayers and read by reload and listMarket. It stays null until the first load,
     * and while it is null reload does nothing.
     */
    private String leagueId;

    public DraftMarketInteractor(BackgroundExecutor executor, StringProvider strings, DraftTeamProcess teamProcess,
                                 DraftApiService players, DraftSearchRepository search, DraftStorage filters) {
        super(executor, strings, teamProcess, players, search, filters);
    }

    public void initPresenter(DraftMarketView view) {
        attachView(view);
        // The stored filters are restored each time a view is attached, so the next list uses
        // them.
        filters.restore();
    }

    public void onDestroy() {
        detachView();
    }

    public void loadPlayers(final String leagueId) {
        this.leagueId = leagueId;
        setLoading(true);
        executor.execute(() -> {
            ApiResult synced = players.loadMarket(leagueId);
            // The sync must succeed before any listing. On failure loading stops and no search
            // runs, so the screen keeps whatever it showed.
            if (synced.getStatus() != ApiResult.SUCCESS) {
                setLoading(false);
                showError(errorOf(synced, ErrorAction.SNACKBAR_RETRY));
                return;
            }
            // Only a full load also asks for the position filter bar.
            listMarket(true);
        });
    }

    /**
     * Lists the market's players whose names match the text, with the current filters.
     */
    public void searchPlayers(String query) {
        search(query);
    }

    public SimpleItemFilterModel getAvailablePositions() {
        return filters.getPositionFilter();
    }

    public void onTeamFilterSelected(String teamId) {
        filters.setTeamId(teamId);
    }

    /**
     * Every position, every owner but the free players first, every real team.
     */
    public void reset() {
        filters.setPosition(DraftFilterUtils.TEAM_DEFAULT_VALUE);
        filters.setSecondaryPosition(DraftFilterUtils.OWNER_DEFAULT_VALUE);
        filters.setTeamId(DraftFilterUtils.TEAM_DEFAULT_VALUE);
    }

    @Override
    protected void reload() {
        // Before any loadPlayers there is no league to list, so a reload is ignored and loading is
        // never switched on.
        if (leagueId == null) {
            return;
        }
        setLoading(true);
        executor.execute(() -> listMarket(false));
    }

    private void listMarket(boolean withFilterBar) {
        // Runs on the executor thread. Loading is switched off before either the error or the
        // players are shown.
        PlayersResult result = search.search(leagueId, filters.getSearchText());
        setLoading(false);
        if (result.getStatus() != ApiResult.SUCCESS) {
            showError(errorOf(result, ErrorAction.SNACKBAR_RETRY));
            return;
        }
        // A SUCCESS without players becomes an empty list. The same list is given to storePlayers
        // and to the view.
        List<PlayerModel> models = result.getPlayers() != null ? result.getPlayers() : new ArrayList<PlayerModel>();
        players.storePlayers(models);
        runOnMainThread(new FutureTask<Void>(() -> {
            // The view is read when the task runs on the main thread. A view that is not a
            // DraftMarketView gets nothing, and the filter bar appears only after loadPlayers,
            // never after reload.
            if (view instanceof DraftMarketView) {
                ((DraftMarketView) view).onPlayersLoaded(models);
                if (withFilterBar) {
                    ((DraftMarketView) view).showHeaderFilters();
                }
            }
            return null;
        }));
    }
}
