/*
 * A tab page that draws the squad on the pitch. The tab host's setPlayers goes straight to
 * showPlayers, so implementers only write showPlayers and getSelectedPlayer.
 */
package unnamed;

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * The squad drawn on the pitch as a page of the player-selection tabs: the players it is given are
 * shown through showPlayers.
 */
public interface PlayerFieldView extends PlayerTabFragment {

    void showPlayers(List<PlayerModel> players, boolean isEditable);

    @Override
    PlayerModel getSelectedPlayer();

    @Override
    default void setPlayers(List<PlayerModel> players, boolean editable) {
        showPlayers(players, editable);
    }
}
