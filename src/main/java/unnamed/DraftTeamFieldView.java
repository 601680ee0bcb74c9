/*
 * Lets each page of the team screen implement its callbacks under whichever name it uses, with the
 * other names forwarding to it.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.draft.team.viewmodel.DraftTeamDataModel;

/**
 * A page of the draft team screen (the field or the table). The pages name their callbacks
 * differently: each role has two names that default to each other, and a page overrides one of
 * them.
 */
public interface DraftTeamFieldView {

    /**
     * updateFieldData enters the renderTeam/renderTeamData pair. Those two call each other, so a
     * page that overrides neither recurses until StackOverflowError.
     */
    default void updateFieldData(DraftTeamDataModel data, StatShowByKey showBy) {
        renderTeam(data, showBy);
    }

    default void renderTeam(DraftTeamDataModel data, StatShowByKey showBy) {
        renderTeamData(data, showBy);
    }

    default void renderTeamData(DraftTeamDataModel data, StatShowByKey showBy) {
        renderTeam(data, showBy);
    }

    PlayerModel getPlayerAt(int position);

    default PlayerModel getPlayerModel(int position) {
        return getPlayerAt(position);
    }

    /**
     * The screen name the page is tracked under.
     */
    default String getTrackingName() {
        return getAnalyticsScreenName();
    }

    /**
     * The same holds for the screen name: getTrackingName enters a pair that ends only when a page
     * overrides one of them.
     */
    default String getAnalyticsScreenName() {
        return getScreenName();
    }

    default String getScreenName() {
        return getAnalyticsScreenName();
    }
}
