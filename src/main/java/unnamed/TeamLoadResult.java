/*
 * Extends ApiResult with a salary-cap team and a list of ScPlayer. Only the three-argument success
 * constructor fills them. The status, message and error constructors pass straight to ApiResult
 * and leave both getters returning null.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;

import java.util.List;

/**
 * Result of loading a salary-cap team: the team (scData) and its players (teams), both set on
 * success only.
 */
public class TeamLoadResult extends ApiResult {
    private ScTeam scData;
    private List<ScPlayer> teams;

    public TeamLoadResult(int status) {
        super(status);
    }

    public TeamLoadResult(int status, String message) {
        super(status, message);
    }

    public TeamLoadResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * Both values are stored as given, so a null list stays null.
     */
    public TeamLoadResult(int status, ScTeam scData, List<ScPlayer> teams) {
        super(status);
        this.scData = scData;
        this.teams = teams;
    }

    public ScTeam getScData() {
        return scData;
    }

    public List<ScPlayer> getTeams() {
        return teams;
    }
}
