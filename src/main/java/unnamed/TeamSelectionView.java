/*
 * Declares the callbacks a presenter uses to fill a player-choice screen: a reset step, the budget
 * left as a Double, the player models, and ad settings passed together with the app preferences.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * A list of players to choose from, with the budget left.
 */
public interface TeamSelectionView extends BaseView {

    /**
     * Called before a new selection is shown: clears what the previous one left.
     */
    void prepareTeamSelection();

    void showAvailableBudget(Double budget);

    void showPlayers(List<PlayerModel> players);

    void setDfpSettings(DfpSettings dfpSettings, AppPreferences preferences);
}
