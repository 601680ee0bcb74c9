/*
 * Screen contract for the lobby. The default methods map the presenter's calls and BaseView's
 * refresh and runOnUi onto the abstract ones, so an implementer writes only those.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;
import com.tordavio.fantasy.domain.models.salary_cap.ScLobbyLeaguesData;

import java.util.concurrent.FutureTask;

/**
 * The lobby of public leagues a salary-cap team may join, loaded page by page. The presenter's
 * names for the updates (render, update, show...) default to the screen's ones.
 */
public interface ScLobbyView extends BaseView {

    /**
     * The first page: it replaces the list.
     */
    void showLeaderBoards(ScLobbyLeaguesData lobby);

    /**
     * A further page, added below the list.
     */
    void updateLeaderBoards(ScLobbyLeaguesData lobby);

    void updateLeaderBoardItem(LeaderBoard leaderBoard, int position);

    void showNoLeagues();

    /**
     * Joining the league at the position failed: its row goes back and the message, if any, shows.
     */
    void showWarningDialog(int position, String message);

    void refreshLeagues();

    void runOnUiThread(FutureTask<Void> task);

    default void renderLobby(ScLobbyLeaguesData lobby) {
        // A null or empty list, including one emptied by a search filter, shows the no-leagues
        // state instead of an empty list.
        if (lobby.getLeaderBoards() == null || lobby.getLeaderBoards().isEmpty()) {
            showNoLeagues();
        } else {
            showLeaderBoards(lobby);
        }
    }

    default void updateLobby(ScLobbyLeaguesData lobby) {
        updateLeaderBoards(lobby);
    }

    default void showLeaderBoard(LeaderBoard leaderBoard, int position) {
        updateLeaderBoardItem(leaderBoard, position);
    }

    default void showLobbyMessage(int position, String message) {
        showWarningDialog(position, message);
    }

    /**
     * refreshLobby and refresh both end in refreshLeagues, so either name reloads the lobby the
     * same way.
     */
    default void refreshLobby() {
        refreshLeagues();
    }

    @Override
    default void refresh() {
        refreshLeagues();
    }

    @Override
    default void runOnUi(FutureTask<Void> task) {
        runOnUiThread(task);
    }
}
