/*
 * View contract a presenter drives to show player lists, one player, the budget, errors and an
 * empty state, and to end loading.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

public interface SalaryCapView extends BaseView {

  void showPlayers(List<PlayerModel> players);

  void showPlayer(ScPlayer player);

  void setBudget(Double budget);

  void showError(String message);

  void showEmptyState();

  void hideLoading();
}
