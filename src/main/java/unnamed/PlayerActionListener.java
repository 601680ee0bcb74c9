/*
 * Every player callback carries the tapped model together with its list position, and the three
 * player callbacks tell apart which part of the row was tapped. The filters callback takes no
 * arguments.
 */
package unnamed;

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

/**
 * What a transfers page reports to its screen: a tap on a player (to act on it), on its info (the
 * player card), on its transfer action, or on the filters.
 */
public interface PlayerActionListener {

    void onFiltersSelected();

    void onPlayerSelected(PlayerModel model, int position);

    void onPlayerInfoSelected(PlayerModel model, int position);

    void onPlayerTransferSelected(PlayerModel model, int position);
}
