/*
 * Result of a stats load on top of ApiResult. The stats model is set only by the status-and-model
 * constructor, and the presenter treats a missing model as a failure even with a success status.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.ui.player.stats.viewmodel.PlayerStatsModel;

/**
 * Result of loading a player's stats; stats is set on success only.
 */
public class PlayerStatsResult extends ApiResult {
    private PlayerStatsModel playerStats;

    public PlayerStatsResult(int status) {
        super(status);
    }

    public PlayerStatsResult(int status, String message) {
        super(status, message);
    }

    public PlayerStatsResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    public PlayerStatsResult(int status, PlayerStatsModel playerStats) {
        super(status);
        this.playerStats = playerStats;
    }

    public PlayerStatsModel getPlayerStats() {
        return playerStats;
    }
}
