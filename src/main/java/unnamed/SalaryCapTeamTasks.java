/*
 * Presenter steps that wrap view updates in FutureTasks and pass them to the inherited submit, so
 * the view is touched only when the submitted task runs. Both tasks cast the inherited view to
 * TeamTransfersView. A view of another type makes the task fail with ClassCastException, which
 * FutureTask stores instead of throwing it from run.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.Transfer;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class SalaryCapTeamTasks extends BasePresenter2 {

    /**
     * The final arguments are captured when the task is created; the view receives these same
     * values whenever the task runs later.
     */
    public void updateTeam(final TeamDataModel teamDataModel, final List<String> selectedKits,
                           final List<Transfer> transfers, final double scPlusPoints) {
        submit(new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ((TeamTransfersView) view).showTeamAndTransfers(teamDataModel, selectedKits, transfers, scPlusPoints);
                return null;
            }
        }));
    }

    public void clearTeam() {
        submit(new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ((TeamTransfersView) view).reset();
                return null;
            }
        }));
    }
}
