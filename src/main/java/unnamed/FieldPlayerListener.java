package unnamed;

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

/**
 * What a team page reports to the screen holding it: a player tapped, the player card asked for
 * (the row's action), and the filters asked for.
 */
public interface FieldPlayerListener {

    void onPlayerSelected(PlayerModel model, int position);

    void onPlayerCardRequested(PlayerModel model, int position);

    void onFiltersClick();

    /**
     * A row's action button opens the player's card.
     */
    default void onPlayerAction(PlayerModel model, int position) {
        onPlayerCardRequested(model, position);
    }
}
