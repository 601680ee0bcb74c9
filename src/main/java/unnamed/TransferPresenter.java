/*
 * Runs the market calls on the given executor and posts their results to the view through onView,
 * which runs on the main thread and does nothing when the attached view is not a
 * TransfersFromMarketView, a null view included. loadPlayers must come first: it records the
 * incoming player that setTransferPlayers later swaps in, and without it the swap is ignored.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.TeamSelectionModel;

import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

/**
 * A transfer started from the market: lists the players of the user's team in the incoming
 * player's position, and puts the incoming player in the slot of the one the user picks.
 */
public class TransferPresenter extends BasePresenter2 {

    private final Executor executor;
    private final FantasyPresenterBase market;
    private final StringProvider strings;

    /**
     * Set by loadPlayers; while it is null setTransferPlayers does nothing.
     */
    private ScPlayer playerIn;
    /**
     * Stops a second swap starting while one runs; written on the caller's thread and on the
     * executor thread, hence volatile.
     */
    private volatile boolean transferring;

    /**
     * The market repository the graph hands here works on the team being transferred.
     */
    public TransferPresenter(Executor executor, BaseScRepository marketRepository, StringProvider strings) {
        this.executor = executor;
        this.market = (FantasyPresenterBase) marketRepository;
        this.strings = strings;
    }

    private void onView(Consumer<TransfersFromMarketView> action) {
        // The view is checked when the task runs, not when it is posted, so a view detached in
        // between is skipped.
        runOnMainThread(new FutureTask<Void>(() -> {
            if (view instanceof TransfersFromMarketView) {
                action.accept((TransfersFromMarketView) view);
            }
            return null;
        }));
    }

    public void setView(TransfersFromMarketView view) {
        attachView(view);
    }

    /**
     * The players of the team the incoming player can replace: those of his position.
     */
    public void loadPlayers(ScPlayer player) {
        // A null player leaves the screen and playerIn untouched.
        if (player == null) {
            return;
        }
        this.playerIn = player;
        onView(v -> {
            v.showFilters();
            // The label appears only when the player has a position; the query below runs with his
            // position even when it is null.
            if (player.getPosition() != null) {
                v.onPositionLabelChanged(PositionFormatter.formatPosition(player.getPosition(), strings));
            }
        });
        setLoading(true);
        executor.execute(() -> {
            ApiResponse2 response = market.loadPlayersByPosition(player.getPosition());
            // Cleared as soon as the response arrives, before success is checked, so the loading
            // state also ends on errors.
            setLoading(false);
            TeamSelectionModel selection = response.getTeamSelection();
            // A success without a team selection is treated as an error too.
            if (!response.isSuccess() || selection == null) {
                showError(response.getError());
                return;
            }
            onView(v -> {
                v.showPlayers(selection.getPlayers());
                v.onValueChanged(selection.getAvailableBudget());
            });
        });
    }

    /**
     * Puts the incoming player in the given slot of the team, in place of its player.
     */
    public void setTransferPlayers(ScPlayer playerOut, int slot) {
        if (playerIn == null || transferring) {
            return;
        }
        transferring = true;
        executor.execute(() -> {
            // The slot decides who leaves: when the loaded team has an ScPlayer at that index he
            // replaces the given playerOut; a slot of -1 or beyond the list keeps the given one.
            ScPlayer out = playerOut;
            ApiResponse2 team = market.loadAllPlayers();
            if (team.getTeamSelection() != null) {
                List<PlayerModel> players = team.getTeamSelection().getPlayers();
                if (slot >= 0 && slot < players.size() && players.get(slot).getPlayer() instanceof ScPlayer) {
                    out = (ScPlayer) players.get(slot).getPlayer();
                }
            }
            ApiResult result = market.swapPlayers(out, playerIn, slot);
            // Cleared before the result is checked, so a failed swap can be tried again.
            transferring = false;
            if (!result.isSuccess()) {
                showError(result.getError());
                return;
            }
            onView(TransfersFromMarketView::finishWithResult);
        });
    }

    public void destroy() {
        detachView();
    }
}
