/*
 * Declares the draft home screen's contract and gives much of it default bodies, so a screen
 * implements only the show, update, share and click methods, and the presenter calls the show...
 * defaults. Each show... default wraps the matching screen method in a FutureTask and hands it to
 * postToUiThread, which passes it to runOnMainThread. Row clicks, item selection and scroll
 * callbacks from the list interfaces are funnelled into onHomeItemClick and onNewsClick. The
 * nested Relay sits between presenter and screen: it forwards every call to the screen held in its
 * volatile field.
 */
package unnamed;

import android.view.View;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.ui.draft.home.viewmodel.DraftHomeModel;

import java.util.ArrayList;
import java.util.concurrent.FutureTask;

/**
 * The draft home screen: its rows (team card, player status, news), the league invite and the
 * clicks on its rows. The presenter calls the show... methods from its background thread; they
 * reach the screen's methods on the main thread. The presenter is built with a {@link Relay}, to
 * which the screen attaches itself.
 */
public interface DraftHomeView extends BaseView, ItemClickListener, SectionListener, HomeViewHolder.OnPlayerClickListener {

    void showHomeModels(ArrayList<DraftHomeModel> models);

    void updateHomeModels(ArrayList<DraftHomeModel> models);

    void shareLeagueInvite(String token, String leagueName, String inviteMessage);

    void onHomeItemClick(View view, int position);

    void onNewsClick(int position);

    /**
     * The single path from every show... default to the main thread. Relay overrides it to pass
     * the task to the attached screen instead.
     */
    default void postToUiThread(FutureTask<Void> task) {
        runOnMainThread(task);
    }

    /**
     * Sends the base interface's UI hook through postToUiThread, so an override of postToUiThread,
     * as in Relay, also covers this hook.
     */
    @Override
    default void runOnUi(FutureTask<Void> task) {
        postToUiThread(task);
    }

    /**
     * Adapts the generic item-click callback to the home screen's own click method.
     */
    @Override
    default void onItemClick(View view, int position) {
        onHomeItemClick(view, position);
    }

    /**
     * A news row was tapped.
     */
    default void onItemSelected(int position) {
        onNewsClick(position);
    }

    @Override
    default void onScrollPosition(int position) {
        // A scroll position ends in the same place as a tap: scrolling to position 3 calls
        // onItemSelected(3) and then onNewsClick(3).
        onItemSelected(position);
    }

    // The presenter's side.

    default void showModels(ArrayList<DraftHomeModel> models) {
        // The FutureTask takes a null result because it only runs the screen method. The models
        // list is passed as it is, not copied.
        postToUiThread(new FutureTask<Void>(() -> showHomeModels(models), null));
    }

    default void showNewsModels(ArrayList<DraftHomeModel> models) {
        postToUiThread(new FutureTask<Void>(() -> updateHomeModels(models), null));
    }

    default void showInvite(String token, String leagueName, String inviteMessage) {
        postToUiThread(new FutureTask<Void>(() -> shareLeagueInvite(token, leagueName, inviteMessage), null));
    }

    @Override
    default void showLoading(boolean loading) {
        postToUiThread(new FutureTask<Void>(() -> setLoading(loading), null));
    }

    default void showError(String message) {
        // Wraps the plain text in an RfError tagged SNACKBAR_RETRY, so presenter error strings
        // reach the screen through onError like any other error.
        postToUiThread(new FutureTask<Void>(() -> onError(new RfError(message, ErrorAction.SNACKBAR_RETRY)), null));
    }

    /**
     * The screen the relay hands on to; a screen used directly is its own.
     */
    default void setPresenter(BaseView screen) {
        // Accepts only this same instance. Any other BaseView, null included, throws
        // IllegalArgumentException.
        if (screen != this) {
            throw new IllegalArgumentException("A draft home screen only presents itself");
        }
    }

    /**
     * The presenter lets go of the screen: nothing of it is loading any more.
     */
    default void onDetached() {
        // showLoading posts setLoading(false) through postToUiThread, so the loading state is
        // cleared on the main thread.
        showLoading(false);
    }

    /**
     * The view the presenter is built with before any screen exists. The screen attaches itself
     * (setPresenter) and detaches; calls made while none is attached are dropped.
     */
    class Relay implements DraftHomeView {

        /**
         * Volatile so that an attach or detach on one thread is seen by presenter calls from
         * another. Each method reads the field once into a local, so a detach between the null
         * check and the call cannot cause a null dereference.
         */
        private volatile DraftHomeView screen;

        @Override
        public void setPresenter(BaseView screen) {
            // The cast throws ClassCastException unless the screen is a DraftHomeView. Null passes
            // the cast and empties the field without calling the old screen's onDetached.
            this.screen = (DraftHomeView) screen;
        }

        @Override
        public void onDetached() {
            DraftHomeView current = screen;
            // The field is cleared before the screen is told, so calls that arrive during or after
            // that screen's onDetached are dropped instead of reaching it.
            screen = null;
            if (current != null) {
                current.onDetached();
            }
        }

        @Override
        public void postToUiThread(FutureTask<Void> task) {
            DraftHomeView current = screen;
            // A task posted while no screen is attached never runs. It is not cancelled either, so
            // the FutureTask stays incomplete.
            if (current != null) {
                current.postToUiThread(task);
            }
        }

        @Override
        public void showHomeModels(ArrayList<DraftHomeModel> models) {
            DraftHomeView current = screen;
            if (current != null) {
                current.showHomeModels(models);
            }
        }

        @Override
        public void updateHomeModels(ArrayList<DraftHomeModel> models) {
            DraftHomeView current = screen;
            if (current != null) {
                current.updateHomeModels(models);
            }
        }

        @Override
        public void shareLeagueInvite(String token, String leagueName, String inviteMessage) {
            DraftHomeView current = screen;
            if (current != null) {
                current.shareLeagueInvite(token, leagueName, inviteMessage);
            }
        }

        @Override
        public void setLoading(boolean loading) {
            DraftHomeView current = screen;
            if (current != null) {
                current.setLoading(loading);
            }
        }

        @Override
        public void onError(RfError error) {
            DraftHomeView current = screen;
            if (current != null) {
                current.onError(error);
            }
        }

        @Override
        public void onHomeItemClick(View view, int position) {
            DraftHomeView current = screen;
            if (current != null) {
                current.onHomeItemClick(view, position);
            }
        }

        @Override
        public void onNewsClick(int position) {
            DraftHomeView current = screen;
            if (current != null) {
                current.onNewsClick(position);
            }
        }

        @Override
        public void onNewsTypeSelected(News.Type type) {
            DraftHomeView current = screen;
            if (current != null) {
                current.onNewsTypeSelected(type);
            }
        }

        @Override
        public void onPlayerClick(BasePlayer player) {
            DraftHomeView current = screen;
            if (current != null) {
                current.onPlayerClick(player);
            }
        }
    }
}
