/*
 * Carries an ApiResult status plus an optional LeaderBoard; only the status-and-LeaderBoard
 * constructor sets data, so results built by the other three return null from getData.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;

/**
 * Result of joining a league; data is the joined league's leaderboard, set on success only.
 */
public class JoinLeagueResult extends ApiResult {
    private LeaderBoard data;

    public JoinLeagueResult(int status) {
        super(status);
    }

    public JoinLeagueResult(int status, String message) {
        super(status, message);
    }

    public JoinLeagueResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * The message of a join names the league joined, for the screens that confirm it.
     */
    public JoinLeagueResult(int status, LeaderBoard data) {
        // The league name becomes the message, and a null board yields a null message rather than
        // failing on getName.
        super(status, data != null ? data.getName() : null);
        this.data = data;
    }

    public LeaderBoard getData() {
        return data;
    }
}
