/*
 * loadPlayerStats fetches on the executor. On success, which needs both the success status and a
 * stats model, the model is posted to the view on the main thread; otherwise the result's error
 * goes to showError.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.BasePlayer;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * Loads a player's detailed stats table off the main thread and hands it to the stats screen, or
 * the error that stopped it.
 */
public class PlayerStatsPresenter extends BasePresenter2 {

    private final Executor executor;
    private final BaseScRepository repository;

    public PlayerStatsPresenter(Executor executor, BaseScRepository repository) {
        this.executor = executor;
        this.repository = repository;
    }

    public void loadPlayerStats(BasePlayer player) {
        setLoading(true);
        executor.execute(() -> {
            PlayerStatsResult result = repository.fetchPlayerStats(player);
            // The spinner is cleared on the executor thread before the outcome is known, so it
            // goes off for success and failure alike.
            setLoading(false);
            if (result.getStatus() == ApiResult.SUCCESS && result.getPlayerStats() != null) {
                runOnMainThread(new FutureTask<Void>(
                        () -> ((PlayerStatsView) view).showPlayerStats(result.getPlayerStats()), null));
            } else {
                showError(result.getError());
            }
        });
    }
}
