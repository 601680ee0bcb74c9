/*
 * Holds the exclusive leagues as LeaderBoard rows next to the ApiResult status; every constructor
 * but the list one leaves the list null.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;
import java.util.List;

/**
 * Result of loading the exclusive leagues; leaderBoards is set on success only.
 */
public class LeaguesResult extends ApiResult {
    private List<LeaderBoard> leaderBoards;

    public LeaguesResult(int status) {
        super(status);
    }

    public LeaguesResult(int status, String message) {
        super(status, message);
    }

    public LeaguesResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * Used on success by LeaguesProcess.getExclusiveLeagues.
     */
    public LeaguesResult(int status, List<LeaderBoard> leaderBoards) {
        super(status);
        this.leaderBoards = leaderBoards;
    }

    public List<LeaderBoard> getLeaderBoards() {
        return leaderBoards;
    }
}
