/*
 * Screen contract for a draft round: showRound forwards to onRoundLoaded, UI tasks go to the main
 * thread, and a lost session navigates away and finishes the screen.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftRound;

import java.util.concurrent.FutureTask;

/**
 * The current-round screen of a draft league: the round with its games, and a session that ended.
 */
public interface DraftRoundView extends BaseView {

    void onRoundLoaded(DraftRound round);

    default void showRound(DraftRound round) {
        onRoundLoaded(round);
    }

    /**
     * runOnUi, runOnUiThread and runOnMainThread form one chain, so overriding any link reroutes
     * the ones before it.
     */
    @Override
    default void runOnUi(FutureTask<Void> task) {
        runOnUiThread(task);
    }

    default void runOnUiThread(FutureTask<Void> task) {
        runOnMainThread(task);
    }

    /**
     * The session is gone: the given screen (sign-in) replaces this one.
     */
    default void onLoginRequired(Class<?> nextView) {
        navigateAndFinish(nextView);
    }
}
