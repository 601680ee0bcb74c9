/*
 * Forwards a draft player presenter's results to whichever substitutes screen is attached, always
 * by posting a task to that screen's main thread. attachView and detachView swap one volatile
 * reference that the background thread reads. Each public method wraps one screen call in an
 * action and hands it to post.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * The view a draft player presenter is built with, before its screen exists: the substitutes
 * screen attaches itself and the presenter's results (called from its background thread) reach it
 * on the main thread. Results that come while no screen is attached are dropped.
 */
public class DraftPlayerView {

    private volatile DraftSubsView screen;

    public void attachView(BaseView view) {
        // The cast throws ClassCastException for any view that is not a DraftSubsView.
        screen = (DraftSubsView) view;
    }

    public void detachView() {
        screen = null;
    }

    public void setLoading(boolean loading) {
        post(current -> current.showLoading(loading));
    }

    /**
     * The players and their filters are loaded: the filter bar can be built.
     */
    public void showContent() {
        post(DraftSubsView::showFilters);
    }

    public void showPlayers(List<PlayerModel> players) {
        post(current -> current.updatePlayers(players));
    }

    public void showSelectedPlayer(DraftPlayer player) {
        // A null player is ignored before its position is read for the badge background.
        if (player == null) {
            return;
        }
        post(current -> current.showPlayerDetails(player, PositionColors.getBackgroundRes(player.getPosition())));
    }

    /**
     * The swap was saved.
     */
    public void onSuccess() {
        post(DraftSubsView::onTeamSaved);
    }

    public void showError(String message) {
        post(current -> current.showError(new RfError(message, ErrorAction.DIALOG_DISPLAY)));
    }

    private interface ScreenAction {
        void run(DraftSubsView screen);
    }

    private void post(ScreenAction action) {
        // Read once into a local, because detachView on another thread can clear the field between
        // the check and the call.
        DraftSubsView current = screen;
        if (current == null) {
            return;
        }
        current.runOnMainThread(new FutureTask<Void>(() -> {
            // Read again on the main thread, because the screen may have been detached or replaced
            // since posting. The action goes to the screen attached at that moment, or is dropped.
            DraftSubsView attached = screen;
            if (attached != null) {
                action.run(attached);
            }
            return null;
        }));
    }
}
