/*
 * Forwards draft-board commands to the attached view. Each public method wraps a single
 * DraftBoardView call in a FutureTask and passes it to the inherited runOnView instead of calling
 * the view directly. The inherited view field is cast to DraftBoardView inside each task, so the
 * attached view must be a DraftBoardView or the task throws ClassCastException when it runs.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class DraftBoardPresenter  extends BasePresenter2 {

    public void refreshBoard(){
        runOnView(new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ((DraftBoardView)view).refreshBoard();
                return null;
            }
        }));
    }

    public void clearBoard(){
        runOnView(new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ((DraftBoardView)view).clearBoard();
                return null;
            }
        }));
    }

    public void showPlayerDetails(DraftPlayer draftPlayer){
        runOnView(new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ((DraftBoardView)view).showPlayerDetails(draftPlayer, PositionColors.colorFor(draftPlayer.getPosition()));
                return null;
            }
        }));
    }

    public void showPlayers(List<PlayerModel> players){
        runOnView(new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ((DraftBoardView)view).showPlayers(players);
                return null;
            }
        }));
    }

}
