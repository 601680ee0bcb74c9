/*
 * Carries the status of a players request with an optional message and error, and on success the
 * list of player models; the status-only, message and error constructors leave the list null.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import java.util.List;

/**
 * Result of loading or searching players; players is set on success only.
 */
public class PlayersResult extends ApiResult {
    private List<PlayerModel> players;

    public PlayersResult(int status) {
        super(status);
    }

    public PlayersResult(int status, String message) {
        super(status, message);
    }

    public PlayersResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * The list is kept as passed in, so later changes to it show through both getters.
     */
    public PlayersResult(int status, List<PlayerModel> players) {
        super(status);
        this.players = players;
    }

    public List<PlayerModel> getPlayers() {
        return players;
    }

    /**
     * Same list as {@link #getPlayers()}.
     */
    public List<PlayerModel> getData() {
        return players;
    }
}
