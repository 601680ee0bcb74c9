/*
 * Fetches one game of a draft league on the background executor through MatchUpDataSource. It
 * passes the game's home team, away team and time context to the attached view on the main thread.
 * Errors take two routes. A missing response or match-up becomes a generic retry error. Any
 * exception from the fetch is turned into an error by ErrorHandler.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.DraftMatchUp;
import com.tordavio.fantasy.domain.models.draft.responses.DraftMatchUpResponse;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;

import java.util.concurrent.FutureTask;

/**
 * Loads a game of a draft league (its two teams, their players and scores, and whether the round
 * is past, present or future) and hands it to the attached view, a {@link DraftMatchUpCallback}.
 */
public class DraftMatchUpPresenter extends BasePresenter2 implements IMatchUpPresenter {

    private final BackgroundExecutor executor;
    private final StringProvider strings;
    private final MatchUpDataSource source;

    public DraftMatchUpPresenter(BackgroundExecutor executor, StringProvider strings, MatchUpDataSource source) {
        this.executor = executor;
        this.strings = strings;
        this.source = source;
    }

    @Override
    public void loadMatchUp(final String leagueId, final String gameId) {
        setLoading(true);
        executor.execute(() -> {
            try {
                DraftMatchUpResponse response = source.getGame(leagueId, gameId);
                // Loading stops as soon as the fetch returns, before the response is checked. The
                // catch also stops it, so loading is switched off on every path.
                setLoading(false);
                DraftMatchUp matchUp = response != null ? response.getDraftMatchUp() : null;
                if (matchUp == null) {
                    showError(new RfError(strings.getString("error_api_unexpected"), ErrorAction.SNACKBAR_RETRY));
                    return;
                }
                runOnMainThread(new FutureTask<Void>(() -> {
                    // Checked when the task runs on the main thread. A view that is not a
                    // DraftMatchUpCallback gets nothing.
                    if (view instanceof DraftMatchUpCallback) {
                        ((DraftMatchUpCallback) view).onMatchUpChanged(matchUp.getHomeTeam(), matchUp.getAwayTeam(),
                                matchUp.getTimeContext());
                    }
                    return null;
                }));
            } catch (Exception e) {
                e.printStackTrace();
                setLoading(false);
                ApiResult result = ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, strings);
                // Prefers the RfError that parseError set. Otherwise the parsed message is wrapped
                // with SNACKBAR_RETRY.
                showError(result.getError() != null ? result.getError()
                        : new RfError(result.getMessage(), ErrorAction.SNACKBAR_RETRY));
            }
        });
    }
}
