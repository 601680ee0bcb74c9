/*
 * Carries the status of a private league request with an optional message and error. Only the
 * status-and-data constructor sets the league info, so the other three leave
 * getPrivateLeagueInfoData returning null. No method changes the info after construction.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.ScPrivateLeagueInfoData;

/**
 * Result of loading a private league by its token; the league info is set on success only.
 */
public class PrivateLeagueResult extends ApiResult {
    private ScPrivateLeagueInfoData privateLeagueInfoData;

    public PrivateLeagueResult(int status) {
        super(status);
    }

    public PrivateLeagueResult(int status, String message) {
        super(status, message);
    }

    public PrivateLeagueResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    public PrivateLeagueResult(int status, ScPrivateLeagueInfoData privateLeagueInfoData) {
        super(status);
        this.privateLeagueInfoData = privateLeagueInfoData;
    }

    public ScPrivateLeagueInfoData getPrivateLeagueInfoData() {
        return privateLeagueInfoData;
    }
}
