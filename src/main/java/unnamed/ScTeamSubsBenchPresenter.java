/*
 * Runs the substitution bench for one chosen player. loadPlayer stores the player, shows it and
 * lists the candidates on the executor with stats applied. Tapping a candidate checks it with the
 * team manager, then swaps on the executor and closes the screen on success. applyFilters changes
 * the stats filter and lists the candidates again. View calls go through onView, which posts to
 * the main thread and skips any view that is not an ScTeamSubsBenchView.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.enums.StatKey;
import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.domain.models.filters.StatsModel;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerValidationResult;
import com.tordavio.fantasy.ui.common.viewmodel.TeamSelectionModel;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

/**
 * A substitution on the user's team: the players the chosen one can swap with (starters for a
 * bench player, bench players for a starter), then the swap, once the round's rules allow it.
 */
public class ScTeamSubsBenchPresenter extends BasePresenter2 {

    private final Executor executor;
    private final TeamPlayersController playersController;
    private final SalaryCapTeamManager teamManager;
    private final StatsController statsController;
    private final StringProvider strings;

    /**
     * Set by loadPlayer; candidate loads and swaps use it, so loadPlayer must come first.
     */
    private ScPlayer selectedPlayer;
    /**
     * True while a swap runs on the executor; it is volatile so that the clear made there is seen
     * by the thread handling taps.
     */
    private volatile boolean swapping;

    public ScTeamSubsBenchPresenter(Executor executor, TeamPlayersController playersController,
                                    SalaryCapTeamManager teamManager, StatsController statsController,
                                    StringProvider strings) {
        this.executor = executor;
        this.playersController = playersController;
        this.teamManager = teamManager;
        this.statsController = statsController;
        this.strings = strings;
    }

    private void onView(Consumer<ScTeamSubsBenchView> action) {
        runOnMainThread(new FutureTask<Void>(() -> {
            if (view instanceof ScTeamSubsBenchView) {
                action.accept((ScTeamSubsBenchView) view);
            }
            return null;
        }));
    }

    private void loadCandidates() {
        setLoading(true);
        executor.execute(() -> {
            // The selection is built from the chosen player with stats applied, and its players
            // get stats applied again for display.
            ApiResponse2 response = playersController.createTeamSelection(playersController.applyStats(selectedPlayer));
            setLoading(false);
            TeamSelectionModel selection = response.getTeamSelection();
            // A failed response, or one without a selection, goes to onLoadError.
            if (!response.isSuccess() || selection == null) {
                onView(v -> v.onLoadError(response.getError()));
                return;
            }
            onView(v -> v.showPlayers(playersController.applyStatsToModels(selection.getPlayers())));
        });
    }

    public void loadPlayer(ScPlayer player) {
        this.selectedPlayer = player;
        onView(v -> {
            v.showPlayerDetails(player);
            v.setupPositionFilters();
        });
        loadCandidates();
    }

    /**
     * Swaps the chosen player with the candidate, unless the round's rules refuse the candidate
     * (already played, sent off).
     */
    public void onPlayerSelected(ScPlayer candidate) {
        if (candidate == null || selectedPlayer == null || swapping) {
            return;
        }
        PlayerValidationResult validation = teamManager.validatePlayer(candidate);
        // Refused candidates never reach the server. The validation message is shown, or a generic
        // one when that message is null or empty.
        if (!validation.isActive()) {
            String message = validation.getMessage() != null && !validation.getMessage().isEmpty()
                    ? validation.getMessage() : strings.getString("error_api_unexpected");
            onView(v -> v.onLoadError(new RfError(message, ErrorAction.DIALOG_DISPLAY)));
            return;
        }
        // Set before the task is queued, so repeated taps are ignored until the swap returns.
        swapping = true;
        executor.execute(() -> {
            ApiResult result = playersController.swapPlayers(selectedPlayer, candidate);
            // Cleared whatever the outcome, so another candidate can be tried after a failure.
            swapping = false;
            if (!result.isSuccess()) {
                // When there is no error object, one is built from the result's message and shown
                // as a dialog.
                RfError error = result.getError() != null ? result.getError()
                        : new RfError(result.getMessage(), ErrorAction.DIALOG_DISPLAY);
                onView(v -> v.onLoadError(error));
                return;
            }
            onView(ScTeamSubsBenchView::finishWithTransition);
        });
    }

    public StatsModel getStats() {
        return statsController.getStatsFilter();
    }

    /**
     * Changes the stats shown for each candidate and lists them again.
     */
    public void applyFilters(StatShowByKey showBy, StatKey mainStat, StatKey auxStat) {
        statsController.updateStatsFilter(true, showBy, mainStat, auxStat);
        // Before loadPlayer there is nothing to list again, though the filter still changes.
        if (selectedPlayer != null) {
            loadCandidates();
        }
    }
}
