/*
 * Screen contract for the substitution bench. The presenter calls each method on the main thread,
 * and calls finishWithTransition only after a successful swap.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * The bench of a substitution: the player to swap, the players he can swap with, and the close
 * once the swap is made.
 */
public interface ScTeamSubsBenchView extends BaseView {

    void showPlayerDetails(ScPlayer player);

    void setupPositionFilters();

    void showPlayers(List<PlayerModel> players);

    void onLoadError(RfError error);

    void onNavigateTo(Class<?> activityClass);

    void finishWithTransition();
}
