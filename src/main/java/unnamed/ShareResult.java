/*
 * Mirrors each ApiResult constructor and adds one that also stores a ScTeamShare. The other
 * constructors leave it null, so getTeamShare returns null unless that constructor was used.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeamShare;

/**
 * Result of asking for a team's share data; teamShare is set on success only.
 */
public class ShareResult extends ApiResult {
    private ScTeamShare teamShare;

    public ShareResult(int status) {
        super(status);
    }

    public ShareResult(int status, String message) {
        super(status, message);
    }

    public ShareResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    public ShareResult(int status, ScTeamShare teamShare) {
        super(status);
        this.teamShare = teamShare;
    }

    public ScTeamShare getTeamShare() {
        return teamShare;
    }
}
