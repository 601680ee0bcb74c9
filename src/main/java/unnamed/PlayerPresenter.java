/*
 * Presenter that turns loading state, player lists and single players into view updates. Each
 * update is wrapped in a FutureTask and passed to the inherited submit, so the view changes only
 * when that task runs. The player calls cast the inherited view to IPlayerView, so they need a
 * view that implements it.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class PlayerPresenter extends BasePresenter {

    @Override
    public void setLoading(final boolean loading) {
        submit(new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                view.showLoading(loading);

                return null;
            }
        }));
    }

    public void showPlayers(final List<PlayerModel> players) {
        // setPlayers runs before onPlayersLoaded inside one task, so the loaded callback already
        // sees the new list.
        submit(new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ((IPlayerView) view).setPlayers(players);
                ((IPlayerView) view).onPlayersLoaded();
                return null;
            }
        }));
    }

    public void showPlayer(final BasePlayer player) {
        submit(new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ((IPlayerView) view).showPlayer(player);
                return null;
            }
        }));
    }

}
