/*
 * showPlayer takes the domain BasePlayer, not a PlayerModel row of the kind setPlayers receives.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * A screen listing players that PlayerPresenter fills: it gets the new list, then the signal that
 * the load is over.
 */
public interface IPlayerView extends BaseView {

    void setPlayers(List<PlayerModel> players);

    void onPlayersLoaded();

    void showPlayer(BasePlayer player);
}
