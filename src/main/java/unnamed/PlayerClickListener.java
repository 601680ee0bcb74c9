/*
 * Callbacks for player taps on a team page. The defaults chain a long press to info and info to
 * the plain click, so implementing onPlayerClicked alone handles all three.
 */
package unnamed;

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

/**
 * What a team page (field or table) reports to the screen holding it when a player is tapped.
 */
public interface PlayerClickListener {

    void onPlayerClicked(PlayerModel model);

    /**
     * The info button of a player opens the same details as a tap.
     */
    default void onPlayerInfoClicked(PlayerModel model) {
        onPlayerClicked(model);
    }

    /**
     * A long press asks for the player's details.
     */
    default void onPlayerLongClicked(PlayerModel model) {
        onPlayerInfoClicked(model);
    }
}
