/*
 * Queues a request to show a draft round: the callable is wrapped in a FutureTask and passed to
 * the inherited execute method, and the inherited view is cast to DraftRoundView only when the
 * task runs.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftRound;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

public class DraftRoundUpdater extends BasePresenter2 {

    public void scheduleRound(final DraftRound draftRound) {
        execute(new FutureTask<>(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                ((DraftRoundView) view).showRound(draftRound);
                return null;
            }
        }));
    }
}
