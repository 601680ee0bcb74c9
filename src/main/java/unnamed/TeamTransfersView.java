/*
 * View contract: show a team with its left team list, transfers and remaining transfers count, or
 * reset.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.Transfer;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;

import java.util.List;

public interface TeamTransfersView extends BaseView {

    void showTeamAndTransfers(TeamDataModel team, List<String> leftTeam, List<Transfer> transfers, double remainingTransfers);

    void reset();
}
