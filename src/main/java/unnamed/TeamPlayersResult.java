/*
 * Extends ApiResult with a list of ScPlayer and the ScTeam info. Only the three-argument success
 * constructor fills them. The other constructors forward status, message and error to ApiResult
 * and leave both getters returning null.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;

import java.util.List;

/**
 * Result of processing a team's players: the stored players and the team info, set on success
 * only.
 */
public class TeamPlayersResult extends ApiResult {
    private List<ScPlayer> players;
    private ScTeam teamInfo;

    public TeamPlayersResult(int status) {
        super(status);
    }

    public TeamPlayersResult(int status, String message) {
        super(status, message);
    }

    public TeamPlayersResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * The list and team are stored as given, so a null list stays null.
     */
    public TeamPlayersResult(int status, List<ScPlayer> players, ScTeam teamInfo) {
        super(status);
        this.players = players;
        this.teamInfo = teamInfo;
    }

    public List<ScPlayer> getPlayers() {
        return players;
    }

    public ScTeam getTeamInfo() {
        return teamInfo;
    }
}
