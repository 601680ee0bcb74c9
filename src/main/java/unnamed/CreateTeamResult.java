/*
 * An ApiResult for team creation that can also carry the created team.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.CreatedTeam;

/**
 * Result of creating a salary-cap team; createdTeam is set on success only.
 */
public class CreateTeamResult extends ApiResult {
    /**
     * Only the status-and-team constructor sets this; after the other constructors it stays null.
     */
    private CreatedTeam createdTeam;

    public CreateTeamResult(int status) {
        super(status);
    }

    public CreateTeamResult(int status, String message) {
        super(status, message);
    }

    public CreateTeamResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    public CreateTeamResult(int status, CreatedTeam createdTeam) {
        super(status);
        this.createdTeam = createdTeam;
    }

    public CreatedTeam getCreatedTeam() {
        return createdTeam;
    }
}
