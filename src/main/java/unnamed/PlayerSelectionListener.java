/*
 * Single callback the create-team pitch uses to report the tapped slot's model, whether filled or
 * empty.
 */
package unnamed;

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

/**
 * Told by the create-team pitch which player (or empty slot) the user picked.
 */
public interface PlayerSelectionListener {

    void onPlayerSelected(PlayerModel model);
}
