/*
 * Screen contract for a team's league list. Its default methods map the BaseView callbacks onto
 * this interface's own methods, so implementations supply runOnUiThread, onActivityResolved and
 * refreshLeagues.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;

import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * The list of the leagues a salary-cap team plays in (sponsored, public and private sections).
 */
public interface ScTeamLeaguesView extends BaseView {

    void showLeagues(List<LeaderBoardItem> leagues);

    /**
     * The league at the position changed (the team joined it): its row is redrawn.
     */
    void onLeaderboardClicked(LeaderBoard leaderBoard, int position);

    /**
     * Joining the league at the index failed: its row goes and the message, if any, is shown.
     */
    void showRemoveError(int index, String message);

    void setLastUpdate(String lastUpdate);

    void refreshLeagues();

    void runOnUiThread(FutureTask<Void> task);

    void onActivityResolved(Class<?> activityClass);

    /**
     * Main-thread posts from the presenter go through the implementation's runOnUiThread.
     */
    @Override
    default void runOnUi(FutureTask<Void> task) {
        runOnUiThread(task);
    }

    /**
     * Navigation requested through BaseView is handed to onActivityResolved.
     */
    @Override
    default void onNavigate(Class<?> activityClass) {
        onActivityResolved(activityClass);
    }

    /**
     * Shown again (its tab was selected): the leagues load anew.
     */
    @Override
    default void refresh() {
        refreshLeagues();
    }
}
