/*
 * Three row actions of the create-team table, each passing the row's player model to the screen.
 */
package unnamed;

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

/**
 * Told by the create-team table what a row asks for: fill an empty slot, take a player out, or
 * show a player's details.
 */
public interface PlayerTableListener {

    void onAddPlayer(PlayerModel model);

    void onRemovePlayer(PlayerModel model);

    void onPlayerDetails(PlayerModel model);
}
