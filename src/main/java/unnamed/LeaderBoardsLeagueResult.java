/*
 * Carries one league's standings next to the ApiResult status; the failure constructors leave data
 * null, so callers check the status before reading it.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.ScLeaderBoardsLeagueData;

/**
 * Result of loading one league's leaderboard; data is set on success only.
 */
public class LeaderBoardsLeagueResult extends ApiResult {
    private ScLeaderBoardsLeagueData data;

    public LeaderBoardsLeagueResult(int status) {
        super(status);
    }

    public LeaderBoardsLeagueResult(int status, String message) {
        super(status, message);
    }

    public LeaderBoardsLeagueResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * The only constructor that sets data, used for success and given no message.
     */
    public LeaderBoardsLeagueResult(int status, ScLeaderBoardsLeagueData data) {
        super(status);
        this.data = data;
    }

    public ScLeaderBoardsLeagueData getData() {
        return data;
    }
}
