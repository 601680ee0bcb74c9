/*
 * Each method wraps one call on the view in a FutureTask and passes it to runOnMainThread from
 * BasePresenter2. The view field is therefore read and cast when the task runs, not when the
 * method is called. The cast expects the attached view to be a ScTeamLeaguesView.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;

import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * Hands the team leagues' results to the attached {@link ScTeamLeaguesView} on the main thread;
 * while no view is attached the results are dropped.
 */
public class PublicLeaguesView extends BasePresenter2 {

    public void setLastUpdate(String lastUpdate) {
        runOnMainThread(new FutureTask<Void>(() -> {
            ((ScTeamLeaguesView) view).setLastUpdate(lastUpdate);
            return null;
        }));
    }

    public void showLeaderBoards(List<LeaderBoardItem> leaderBoards) {
        runOnMainThread(new FutureTask<Void>(() -> {
            ((ScTeamLeaguesView) view).showLeagues(leaderBoards);
            return null;
        }));
    }

    /**
     * The league the team just joined, for the row at the position.
     */
    public void showLeaderBoard(LeaderBoard leaderBoard, int position) {
        runOnMainThread(new FutureTask<Void>(() -> {
            ((ScTeamLeaguesView) view).onLeaderboardClicked(leaderBoard, position);
            return null;
        }));
    }

    /**
     * A failed join is shown through the view's showRemoveError, with the row position and the
     * message.
     */
    public void showJoinFailure(int position, String message) {
        runOnMainThread(new FutureTask<Void>(() -> {
            ((ScTeamLeaguesView) view).showRemoveError(position, message);
            return null;
        }));
    }
}
