/*
 * Drives the transfers confirmation screen in two steps, both on a background executor.
 * validateTransfers takes the plan held by SalaryCapTeamManager, has it checked and priced, and
 * shows the result. confirmTransfers then makes the transfers. The id found in the first step is
 * kept in competitionId and reused by the second, so confirming does nothing until a validation
 * has found a team. Results reach the screen through onView on the main thread; failures go
 * through showError.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.Transfer;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

/**
 * The confirmation of a transfers plan: the server checks the plan and prices it (players out and
 * in, points to deduct, notes); once the user confirms, the transfers are made.
 */
public class ScTransfersConfirmPresenter extends BasePresenter2 {

    /**
     * What the confirmation screen shows.
     */
    public interface ConfirmView extends BaseView {

        void showTransfers(ScTeam team, TeamDataModel plan, List<Transfer> transfers, double pointsToDeduct,
                           List<String> notes);

        /**
         * The transfers are made: the screen closes and the team is read again.
         */
        void onTransfersConfirmed();
    }

    private final Executor executor;
    private final SalaryCapTeamManager teamManager;

    private String competitionId;
    /**
     * Set while a confirmation is running, so a second tap during it returns at once. It is
     * volatile because the background task clears it.
     */
    private volatile boolean confirming;

    public ScTransfersConfirmPresenter(Executor executor, SalaryCapTeamManager teamManager) {
        this.executor = executor;
        this.teamManager = teamManager;
    }

    /**
     * Posts the action to the main thread. The action runs only if the view attached at that
     * moment is a ConfirmView, so a view that was detached in the meantime, or is of another type,
     * is skipped.
     */
    private void onView(Consumer<ConfirmView> action) {
        runOnMainThread(new FutureTask<Void>(() -> {
            if (view instanceof ConfirmView) {
                action.accept((ConfirmView) view);
            }
            return null;
        }));
    }

    /**
     * Asks the server to check and price the plan made on the transfers screen.
     */
    public void validateTransfers() {
        setLoading(true);
        executor.execute(() -> {
            TeamDataModel plan = teamManager.getTransferDataModel();
            // Without a plan or its team the id stays null, and confirmTransfers will then return
            // at once.
            ScTeam team = plan != null ? plan.getTeam() : null;
            // The transfers team carries no competition id: the calls name the team, as the
            // transfers load does.
            competitionId = team != null ? team.getId() : null;
            TransferResult result = teamManager.validateTransfers(competitionId);
            setLoading(false);
            if (!result.isSuccess()) {
                // A failure without an error of its own is turned into a dialog error built from
                // the result's message.
                showError(result.getError() != null ? result.getError()
                        : new RfError(result.getMessage(),
                        ErrorAction.DIALOG_DISPLAY));
                return;
            }
            // When the server sends no points to deduct, the screen is given 0.
            double points = result.getPointsToDeduct() != null ? result.getPointsToDeduct() : 0;
            onView(v -> v.showTransfers(team, plan, result.getTransfers(), points, result.getNotes()));
        });
    }

    /**
     * Makes the transfers.
     */
    public void confirmTransfers() {
        // Both guards return without any feedback. One covers a confirmation already running; the
        // other covers the case where validateTransfers has not found a team id yet.
        if (confirming || competitionId == null) {
            return;
        }
        confirming = true;
        setLoading(true);
        executor.execute(() -> {
            ApiResult result = teamManager.makeTransfers(competitionId);
            // The flag is cleared before the result is handled, so a failed confirmation can be
            // tried again.
            confirming = false;
            setLoading(false);
            if (!result.isSuccess()) {
                showError(result.getError() != null ? result.getError()
                        : new RfError(result.getMessage(),
                        ErrorAction.DIALOG_DISPLAY));
                return;
            }
            onView(ConfirmView::onTransfersConfirmed);
        });
    }
}
