/*
 * View contract, extending BaseView, that receives a player stats model to show.
 */
package unnamed;

import com.tordavio.fantasy.ui.player.stats.viewmodel.PlayerStatsModel;

public interface PlayerStatsView extends BaseView {

    void showPlayerStats(PlayerStatsModel playerStatsModel);
}
