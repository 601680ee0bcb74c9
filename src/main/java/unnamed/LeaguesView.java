/*
 * Adapts a screen to AvailableLeaguesView: its defaults forward showAvailableLeagues to
 * showLeagues and runOnMainThread to postToUiThread, so an implementer supplies those two instead.
 */
package unnamed;

import com.tordavio.fantasy.ui.leagues.viewmodel.AvailableLeagueModel;

import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * The competition chooser: it shows the available leagues and runs the presenter's updates on
 * its own UI thread.
 */
public interface LeaguesView extends AvailableLeaguesView {

    void showLeagues(List<AvailableLeagueModel> leagues);

    void postToUiThread(FutureTask<Void> task);

    @Override
    default void showAvailableLeagues(List<AvailableLeagueModel> leagues) {
        showLeagues(leagues);
    }

    @Override
    default void runOnMainThread(FutureTask<Void> task) {
        postToUiThread(task);
    }
}
