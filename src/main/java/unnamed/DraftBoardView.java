/*
 * Declares what a draft board screen must draw when its presenter asks, on top of the BaseView
 * calls. clearBoard and refreshBoard carry no data, so what they show is up to the implementation.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * A draft board: the players still to pick, the details of one player in his position's colour,
 * and the board emptied or redrawn.
 */
public interface DraftBoardView extends BaseView {

    void showPlayers(List<PlayerModel> players);

    void showPlayerDetails(DraftPlayer player, int positionColor);

    void clearBoard();

    void refreshBoard();
}
