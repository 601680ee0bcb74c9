/*
 * Screen contract whose default methods forward to screen-specific hooks: showSelectedCompetition
 * to showCompetition, the two-argument openActivity to launchCompetitionActivity, and close to
 * dismiss.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.AvailableCompetition;

/**
 * The join-competition screen: it shows the competition a link or shared team points at and
 * opens the game-mode screen that creates the team for it.
 */
public interface JoinCompetitionView extends BaseView {

    void showCompetition(AvailableCompetition competition);

    void launchCompetitionActivity(Class<?> activityClass, AvailableCompetition competition);

    void onLaunchActivityRequested(Class<?> activityClass);

    void showJoinErrorDialog();

    void onJoinError(RfError error);

    default void showSelectedCompetition(AvailableCompetition competition) {
        showCompetition(competition);
    }

    default void openActivity(Class<?> activityClass, AvailableCompetition competition) {
        launchCompetitionActivity(activityClass, competition);
    }

    /**
     * Overrides the inherited one-argument openActivity: onLaunchActivityRequested runs first, so
     * whatever an implementer prepares there is in place before navigateTo runs.
     */
    @Override
    default void openActivity(Class<?> activityClass) {
        onLaunchActivityRequested(activityClass);
        navigateTo(activityClass);
    }

    default void close() {
        dismiss();
    }
}
