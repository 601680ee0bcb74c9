/*
 * Fetches a draft round from MatchUpDataSource on the background executor and passes it to
 * scheduleRound from DraftRoundUpdater. Loading is shown around the fetch, and a null round or any
 * exception becomes an error on the view.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.DraftRound;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;

/**
 * Loads a round of a draft league (the current one when no number is given) on the background
 * executor and shows it with its games on the attached view.
 */
public class DraftRoundPresenter extends DraftRoundUpdater {

    private final MatchUpDataSource source;
    private final BackgroundExecutor executor;
    private final StringProvider strings;

    public DraftRoundPresenter(BackgroundExecutor executor, StringProvider strings, MatchUpDataSource source) {
        this.source = source;
        this.executor = executor;
        this.strings = strings;
    }

    public void loadRound(final String leagueId, final String roundNumber) {
        setLoading(true);
        executor.execute(() -> {
            try {
                // A null roundNumber asks for the league's current round; any other value is
                // passed on as given.
                DraftRound round = roundNumber == null
                        ? source.getCurrentRound(leagueId)
                        : source.getRound(leagueId, roundNumber);
                setLoading(false);
                if (round == null) {
                    // A null round without an exception is treated as an unexpected error with a
                    // retry snackbar.
                    showError(new RfError(strings.getString("error_api_unexpected"), ErrorAction.SNACKBAR_RETRY));
                    return;
                }
                scheduleRound(round);
            } catch (Exception e) {
                e.printStackTrace();
                setLoading(false);
                // ErrorHandler turns the exception into a failure result. Its error is preferred;
                // otherwise its message is shown with a retry snackbar.
                ApiResult result = ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, strings);
                showError(result.getError() != null ? result.getError()
                        : new RfError(result.getMessage(), ErrorAction.SNACKBAR_RETRY));
            }
        });
    }
}
