/*
 * An ApiResult that can also carry a DraftTeam and its player models for the team screen.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * Result of building a draft team's screen data: the team and its player models, set on success
 * only.
 */
public class DraftTeamDataResult extends ApiResult {
    private DraftTeam team;
    private List<PlayerModel> players;

    public DraftTeamDataResult(int status) {
        super(status);
    }

    public DraftTeamDataResult(int status, String message) {
        super(status, message);
    }

    public DraftTeamDataResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * The only constructor that sets team and players. The others leave both null, so the getters
     * return null on failure results.
     */
    public DraftTeamDataResult(int status, DraftTeam team, List<PlayerModel> players) {
        super(status);
        this.team = team;
        this.players = players;
    }

    public DraftTeam getTeam() {
        return team;
    }

    public List<PlayerModel> getPlayers() {
        return players;
    }
}
