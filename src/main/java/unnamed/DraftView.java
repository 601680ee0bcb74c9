/*
 * View contract for a draft screen: callers push one team's players, open a chosen player's detail
 * along with its list position, and signal a draft reset.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

public interface DraftView extends BaseView {

    void showTeamPlayers(DraftTeam team, List<PlayerModel> players);

    void showPlayerDetail(DraftPlayer item, int adapterPosition);

    void onDraftReset();
}
