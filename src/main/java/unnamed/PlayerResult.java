/*
 * Result of a player load carrying the ApiResult status, message and error. Only the
 * status-and-player constructor sets the player, so after any other constructor getPlayer returns
 * null.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.BasePlayer;

/**
 * Result of loading one player; player is set on success only.
 */
public class PlayerResult extends ApiResult {
    private BasePlayer player;

    public PlayerResult(int status) {
        super(status);
    }

    public PlayerResult(int status, String message) {
        super(status, message);
    }

    public PlayerResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    public PlayerResult(int status, BasePlayer player) {
        super(status);
        this.player = player;
    }

    public BasePlayer getPlayer() {
        return player;
    }
}
