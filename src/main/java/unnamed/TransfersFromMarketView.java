/*
 * Callbacks that TransferPresenter posts on the main thread: filters and position label first,
 * then the team's players in that position with the budget, and finishWithResult once the swap
 * succeeds.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * A transfer started from the market: the incoming player is known, the user picks the player of
 * his team who leaves.
 */
public interface TransfersFromMarketView extends BaseView {

    void showFilters();

    void showPlayers(List<PlayerModel> players);

    /**
     * The budget left if the transfer is made.
     */
    void onValueChanged(Double value);

    /**
     * Receives the label already formatted for display by PositionFormatter.
     */
    void onPositionLabelChanged(String positionLabel);

    void showPlayerDetails(ScPlayer player, int positionBackground);

    void onActivityClassResolved(Class<?> activityClass);

    /**
     * The transfer joined the plan: the screen closes and the plan shows it.
     */
    void finishWithResult();
}
