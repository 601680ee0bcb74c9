/*
 * Declares what the players market screen must display: the position filters, a list of player
 * models, the remaining budget and an ad banner built from the banner settings and the app
 * preferences.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * The market of all players, where a transfer starts from the incoming player: the position
 * filters, the players, the budget and the market's banner.
 */
public interface PlayersMarketView extends BaseView {

    void showFilters();

    void showPlayers(List<PlayerModel> players);

    /**
     * The budget left with the plan as it stands; null when the market does not know it yet.
     */
    void onValueChanged(Double budget);

    void showBanner(DfpSettings dfpSettings, AppPreferences preferences);
}
