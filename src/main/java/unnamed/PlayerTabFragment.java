/*
 * Contract shared by the squad's tab pages, so the host can push the squad and its edit mode to
 * each page and ask which player is picked.
 */
package unnamed;

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * A page of the player-selection tabs (the field or the table of the squad): it takes the squad to
 * show and tells which player the user last picked.
 */
public interface PlayerTabFragment {

    void setPlayers(List<PlayerModel> players, boolean editable);

    PlayerModel getSelectedPlayer();
}
