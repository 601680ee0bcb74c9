/*
 * Two background steps on the executor drive the confirmation screen. loadPlayers reads both
 * players from the local database and shows them, and confirmTransfer sends the transfer and
 * reports the server's message. Results reach the view only on the main thread, and only when the
 * attached view is a ConfirmationView, so a detached or different view is skipped without notice.
 * Failures in either step surface through showError with a dialog action.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.draft.requests.DraftTransferConfirmationRequest;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

import java.util.concurrent.FutureTask;

/**
 * Confirming a draft transfer: shows the player leaving and the player coming (as the last sync
 * of the league's players stored them), then posts the transfer of the team.
 */
public class DraftTransferConfirmationPresenter extends BasePresenter2 {

    private final BackgroundExecutor executor;
    private final StringProvider strings;
    private final DraftService service;
    private final AppConfig database;

    /**
     * The confirmation screen: the two players, and the transfer done.
     */
    public interface ConfirmationView extends BaseView {

        void showPlayers(BasePlayer playerOut, BasePlayer playerIn);

        void onTransferConfirmed(String message);
    }

    public DraftTransferConfirmationPresenter(BackgroundExecutor executor, StringProvider strings, DraftService service,
                                              AppConfig database) {
        this.executor = executor;
        this.strings = strings;
        this.service = service;
        this.database = database;
    }

    public void loadPlayers(final String seasonId, final String playerOutId, final String playerInId) {
        // No loading state is set for this read, and errors show a dialog rather than a retry.
        executor.execute(() -> {
            try {
                BasePlayer playerOut = database.getPlayer(playerOutId, seasonId, true);
                BasePlayer playerIn = database.getPlayer(playerInId, seasonId, true);
                runOnMainThread(new FutureTask<Void>(() -> {
                    // Checked when the task runs, not when it is queued, so a view detached in the
                    // meantime gets nothing.
                    if (view instanceof ConfirmationView) {
                        ((ConfirmationView) view).showPlayers(playerOut, playerIn);
                    }
                    return null;
                }));
            } catch (Exception e) {
                e.printStackTrace();
                showError(new RfError(strings.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
            }
        });
    }

    public void confirmTransfer(final String teamId, final String playerOutId, final String playerInId) {
        // Set before queueing, so the spinner shows while the request waits for the executor.
        setLoading(true);
        executor.execute(() -> {
            try {
                BaseResponse response = service.confirmTransfer(teamId,
                        DraftTransferConfirmationRequest.newRequestWith(teamId, playerInId, playerOutId)).execute().body();
                // Cleared before the body is checked, so every path, including the null-body
                // failure, ends the loading state.
                setLoading(false);
                if (response == null) {
                    showError(new RfError(strings.getString("error_api_unexpected"), ErrorAction.DIALOG_DISPLAY));
                    return;
                }
                String message = response.getUserMessage();
                runOnMainThread(new FutureTask<Void>(() -> {
                    if (view instanceof ConfirmationView) {
                        ((ConfirmationView) view).onTransferConfirmed(message);
                    }
                    return null;
                }));
            } catch (Exception e) {
                e.printStackTrace();
                setLoading(false);
                ApiResult result = ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, strings);
                // The parsed error is used as it is when present; otherwise its message is shown
                // in a dialog.
                showError(result.getError() != null ? result.getError()
                        : new RfError(result.getMessage(), ErrorAction.DIALOG_DISPLAY));
            }
        });
    }
}
