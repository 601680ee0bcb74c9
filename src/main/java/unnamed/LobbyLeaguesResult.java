/*
 * Carries one lobby page next to the ApiResult status; the failure constructors leave lobby null,
 * so callers check the status first.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.ScLobbyLeaguesData;

/**
 * Result of loading a page of the leagues lobby; lobby is set on success only.
 */
public class LobbyLeaguesResult extends ApiResult {
    private ScLobbyLeaguesData lobby;

    public LobbyLeaguesResult(int status) {
        super(status);
    }

    public LobbyLeaguesResult(int status, String message) {
        super(status, message);
    }

    public LobbyLeaguesResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * The only constructor that sets lobby.
     */
    public LobbyLeaguesResult(int status, ScLobbyLeaguesData lobby) {
        super(status);
        this.lobby = lobby;
    }

    public ScLobbyLeaguesData getLobby() {
        return lobby;
    }
}
