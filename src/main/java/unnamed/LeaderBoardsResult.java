/*
 * Pairs the leaderboards data with an ApiResult status; every constructor except the one taking
 * data leaves it null.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.ScLeaderBoardsData;

/**
 * Result of loading the leaderboards; data is set on success only.
 */
public class LeaderBoardsResult extends ApiResult {
    private ScLeaderBoardsData data;

    public LeaderBoardsResult(int status) {
        super(status);
    }

    public LeaderBoardsResult(int status, String message) {
        super(status, message);
    }

    public LeaderBoardsResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * Used for success, where no message is given.
     */
    public LeaderBoardsResult(int status, ScLeaderBoardsData data) {
        super(status);
        this.data = data;
    }

    public ScLeaderBoardsData getData() {
        return data;
    }
}
