/*
 * Callbacks a draft substitutes screen implements for its presenter, on top of BaseView.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * The substitutes screen of a draft team: the player to swap, the players that can replace him,
 * the filters, and the saved swap.
 */
public interface DraftSubsView extends BaseView {

    /**
     * The selected player, with the background of his position's badge.
     */
    void showPlayerDetails(DraftPlayer player, int positionBackground);

    void updatePlayers(List<? extends PlayerModel> players);

    void showFilters();

    void onTeamSaved();

    void onNavigateTo(Class<?> activityClass);

    /**
     * Every navigateTo call is routed to onNavigateTo, so implementers handle navigation
     * themselves instead of using BaseView's version.
     */
    @Override
    default void navigateTo(Class<?> activityClass) {
        onNavigateTo(activityClass);
    }
}
