/*
 * Posts league-creation outcomes to the attached view through BasePresenter2's main-thread path.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.salary_cap.ScCreatePrivateLeagueData;

import java.util.concurrent.FutureTask;

/**
 * Hands the outcome of creating a private league to the attached {@link CreatePrivateLeagueView}
 * on the main thread; while no screen is attached it is dropped.
 */
public class ClaimView extends BasePresenter2 {

    public void showClaimResult(ScCreatePrivateLeagueData data) {
        // Requires the attached view to be a CreatePrivateLeagueView. The cast happens only when
        // the task runs on the main thread.
        runOnMainThread(new FutureTask<Void>(() -> {
            ((CreatePrivateLeagueView) view).onLeagueCreated(data);
            return null;
        }));
    }

    /**
     * The league was not created: the screen shows the reason in a dialog.
     */
    public void showError(String message) {
        // Wraps the text as a dialog-style RfError and reuses the inherited error path.
        showError(new RfError(message, ErrorAction.DIALOG_DISPLAY));
    }
}
