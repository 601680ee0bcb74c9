/*
 * Single callback a pitch or bench player view uses to report a tap on its player.
 */
package unnamed;

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

/**
 * Told by a player view on the pitch or the bench that its player was tapped.
 */
public interface PlayerClickListener2 {

    void onPlayerClick(PlayerModel model);
}
