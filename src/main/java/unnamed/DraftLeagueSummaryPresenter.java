/*
 * Loads one league's summary on the background executor through DraftLeaguesRepository and
 * delivers it to the attached view when that view is a SummaryView. Loading is switched on before
 * the work is queued. It is switched off as soon as the result returns, before either the error or
 * the data is shown.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.responses.DraftLeagueSummaryResponse;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;

import java.util.concurrent.FutureTask;

/**
 * A draft league's summary: its name, invitation code and draft date, and the standings of its
 * teams.
 */
public class DraftLeagueSummaryPresenter extends BasePresenter2 {

    /**
     * The summary screen.
     */
    public interface SummaryView extends BaseView {

        void showSummary(DraftLeagueSummaryResponse.Data summary);
    }

    private final BackgroundExecutor executor;
    private final StringProvider strings;
    private final DraftLeaguesRepository repository;

    public DraftLeagueSummaryPresenter(BackgroundExecutor executor, StringProvider strings, DraftLeaguesRepository repository) {
        this.executor = executor;
        this.strings = strings;
        this.repository = repository;
    }

    public void loadSummary(final String leagueId) {
        setLoading(true);
        executor.execute(() -> {
            DraftLeagueResult result = repository.getLeagueSummary(leagueId);
            setLoading(false);
            // A SUCCESS result with null data is also treated as a failure. The error shown is the
            // result's own RfError if present. Otherwise it is built from the result's message, or
            // from the generic unexpected-error string, with SNACKBAR_RETRY.
            if (result.getStatus() != ApiResult.SUCCESS || result.getData() == null) {
                showError(result.getError() != null ? result.getError()
                        : new RfError(result.getMessage() != null ? result.getMessage()
                        : strings.getString("error_api_unexpected"), ErrorAction.SNACKBAR_RETRY));
                return;
            }
            runOnMainThread(new FutureTask<Void>(() -> {
                // The view is read when the task runs on the main thread, not when the result
                // arrives. A view that is not a SummaryView gets nothing.
                if (view instanceof SummaryView) {
                    ((SummaryView) view).showSummary(result.getData());
                }
                return null;
            }));
        });
    }
}
