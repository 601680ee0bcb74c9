/*
 * Each request runs on the executor and reads the view and repository fields once into locals,
 * returning early if detachView has already cleared them. The first page and searches go through
 * loadFirstPage, which turns the loading state on before the request and off when the reply
 * arrives; further pages and joins show no loading state. Failures go to showError, except a
 * failed join, which goes to showLobbyMessage for its row.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;
import com.tordavio.fantasy.domain.models.salary_cap.ScLobbyLeaguesData;

import java.util.Locale;
import java.util.concurrent.Executor;

/**
 * Drives the lobby of public leagues: loads it page by page, searches it by league name and joins
 * a league by its token. The requests run on the executor; the results reach the screen through
 * the view presenter, and after detachView they are dropped.
 */
public class ScLobbyPresenter {

    private ScLobbyPresenter2 view;
    private SalaryCapLeagueRepository repository;
    private final Executor executor;

    public ScLobbyPresenter(ScLobbyPresenter2 view, SalaryCapLeagueRepository repository, Executor executor) {
        this.view = view;
        this.repository = repository;
        this.executor = executor;
    }

    public void attachView(BaseView screen) {
        if (view != null) {
            view.attachView(screen);
        }
    }

    /**
     * Clears both fields, so tasks still queued see null and return without touching the
     * repository or the view. Because view stays null, a later attachView does nothing.
     */
    public void detachView() {
        if (view != null) {
            view.detachView();
        }
        view = null;
        repository = null;
    }

    /**
     * Loads the first page of the lobby, which replaces what the screen shows.
     */
    public void loadLeagues(String teamId) {
        loadFirstPage(teamId, null);
    }

    /**
     * Shows only the leagues of the first page whose name holds the query; an empty query shows the
     * whole lobby again.
     */
    public void searchLeagues(String teamId, String query) {
        // A query of "  ar " becomes "ar"; a null, empty or blank query becomes null, which
        // loadFirstPage treats as no filter.
        loadFirstPage(teamId, query == null || query.trim().isEmpty() ? null : query.trim());
    }

    public void loadMoreLeagues(String teamId, int page) {
        executor.execute(() -> {
            SalaryCapLeagueRepository current = repository;
            if (current == null) {
                return;
            }
            // Later pages are requested and appended without any name filter.
            LobbyLeaguesResult result = current.getLobbyLeagues(teamId, page, null);
            ScLobbyPresenter2 target = view;
            if (target == null) {
                return;
            }
            if (result.getStatus() == ApiResult.SUCCESS && result.getLobby() != null) {
                target.updateLobby(result.getLobby());
            } else {
                target.showError(result.getError());
            }
        });
    }

    /**
     * Joins the league with the token for the team; the row at the position shows the joined
     * league, or goes back with the reason when joining fails.
     */
    public void joinLeague(String teamId, String token, int position) {
        executor.execute(() -> {
            SalaryCapLeagueRepository current = repository;
            if (current == null) {
                return;
            }
            JoinLeagueResult result = current.joinPrivateLeague(teamId, token);
            ScLobbyPresenter2 target = view;
            if (target == null) {
                return;
            }
            LeaderBoard joined = result.getData();
            if (result.getStatus() == ApiResult.SUCCESS && joined != null) {
                // The joined league is marked as no longer requesting before its row is redrawn.
                joined.setRequesting(false);
                target.showLeaderBoard(joined, position);
            } else {
                RfError error = result.getError();
                // The error's own message is used first; the result's message is used only when
                // there is no error object.
                target.showLobbyMessage(position, error != null ? error.message() : result.getMessage());
            }
        });
    }

    private void loadFirstPage(String teamId, String query) {
        ScLobbyPresenter2 target = view;
        if (target == null) {
            return;
        }
        // The loading state is set on the calling thread before the task is queued. It is cleared
        // only if a reply arrives while the view is still attached.
        target.setLoading(true);
        executor.execute(() -> {
            SalaryCapLeagueRepository current = repository;
            if (current == null) {
                return;
            }
            // Page 1 is always fetched with no server-side query; the search is applied locally
            // below.
            LobbyLeaguesResult result = current.getLobbyLeagues(teamId, 1, null);
            ScLobbyPresenter2 presenter = view;
            if (presenter == null) {
                return;
            }
            presenter.setLoading(false);
            if (result.getStatus() != ApiResult.SUCCESS || result.getLobby() == null) {
                presenter.showError(result.getError());
                return;
            }
            ScLobbyLeaguesData lobby = result.getLobby();
            if (query != null && lobby.getLeaderBoards() != null) {
                String wanted = query.toLowerCase(Locale.getDefault());
                // Removes, in place in the returned list, every league that has no name or whose
                // lower-cased name lacks the lower-cased query. For example, the query ar keeps
                // Harbor and Stars and drops Blues.
                lobby.getLeaderBoards().removeIf(league -> league.getName() == null
                        || !league.getName().toLowerCase(Locale.getDefault()).contains(wanted));
            }
            // If filtering left the list empty, the view's renderLobby shows the no-leagues state.
            presenter.renderLobby(lobby);
        });
    }
}
