/*
 * Turns each draft update into a FutureTask and passes it to submit from the base presenter, so
 * the view call runs when that task runs, not when the method is called. Each public method
 * captures its arguments in a lambda that calls a private helper. Each helper then forwards the
 * data to the shared view, cast to DraftView except for the enable toggle.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;
import java.util.concurrent.FutureTask;

public class DraftAsyncPresenter extends BasePresenter2 {

    /**
     * Returning Void with null lets the lambda serve as the Callable<Void> that FutureTask takes,
     * and the throws clause fits Callable's signature.
     */
    private Void updateTeamPlayers(final DraftTeam team, final List playerModels) throws Exception {
        ((DraftView) view).showTeamPlayers(team, playerModels);
        return null;
    }

    private Void refreshDraft() throws Exception {
        ((DraftView) view).onDraftReset();
        return null;
    }

    private Void placePlayer(final DraftPlayer player) throws Exception {
        ((DraftView) view).showPlayerDetail(player, PositionColors.getBackgroundRes(player.getPosition()));
        return null;
    }

    private Void setAutoPickEnabled(final boolean enabled) throws Exception {
        view.setEnabled(enabled);
        return null;
    }

    @Override
    public void setEnabled(final boolean enabled) {
        submit(new FutureTask<Void>(() -> setAutoPickEnabled(enabled)));
    }

    public void loadTeam(final DraftTeam team, final List<PlayerModel> playerModels) {
        submit(new FutureTask<Void>(() -> updateTeamPlayers(team, playerModels)));
    }

    public void reload() {
        submit(new FutureTask<Void>(this::refreshDraft));
    }

    public void addPlayer(final DraftPlayer player) {
        submit(new FutureTask<Void>(() -> placePlayer(player)));
    }
}
