/*
 * Carries the outcome of a draft team fetch: the status, message and error of ApiResult, plus the
 * server response when the fetch succeeds.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.domain.models.draft.responses.DraftTeamResponse;

import java.util.List;

/**
 * Result of fetching a draft team: the response (teamData) with the team and its players, set on
 * success only.
 */
public class DraftTeamResult extends ApiResult {
    private DraftTeamResponse teamData;

    public DraftTeamResult(int status) {
        super(status);
    }

    public DraftTeamResult(int status, String message) {
        super(status, message);
    }

    public DraftTeamResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * The only constructor that keeps a response; all the others leave teamData null.
     */
    public DraftTeamResult(int status, DraftTeamResponse teamData) {
        super(status);
        this.teamData = teamData;
    }

    public DraftTeamResponse getTeamData() {
        return teamData;
    }

    /**
     * Both accessors return null for a result without a response, such as a failure, so callers
     * check the status or null first.
     */
    public DraftTeam getTeam() {
        return teamData == null ? null : teamData.getDraftTeam();
    }

    public List<DraftPlayer> getPlayers() {
        return teamData == null ? null : teamData.getPlayers();
    }
}
