/*
 * Extends PlayerTabFragment and redeclares its player setter and selected-player getter with
 * unchanged signatures.
 */
package unnamed;

import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * The table page of the create-team screen: it shows the squad and remembers the last player the
 * user acted on.
 */
public interface TeamTableView extends PlayerTabFragment {

    @Override
    void setPlayers(List<PlayerModel> players, boolean isMyTeam);

    @Override
    PlayerModel getSelectedPlayer();
}
