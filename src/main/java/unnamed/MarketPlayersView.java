/*
 * The screen contract that MarketPresenter drives. The screen shows the slot's outgoing player and
 * position, the position filters in transfer mode, the candidate list and the budget, then closes
 * through closeWithResult.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * A market of players for one slot of a team: the player leaving the slot, the candidates, the
 * budget they can cost, and the close once one is picked.
 */
public interface MarketPlayersView extends BaseView {

    void showSelectedPlayer(ScPlayer playerOut);

    void showPositionLabel(String positionLabel);

    void showPositionFilters();

    void showPlayers(List<PlayerModel> players);

    void onBudgetChanged(Double budget);

    /**
     * A player was picked for the slot: the market closes and the team shows him.
     */
    void closeWithResult();
}
