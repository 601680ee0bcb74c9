/*
 * An ApiResult that can also carry the data returned when a private league is created. Only the
 * status-and-data constructor sets that field, so with the other constructors getCreateData
 * returns null.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.ScCreatePrivateLeagueData;

public class CreatePrivateLeagueResult extends ApiResult {
    public ScCreatePrivateLeagueData createData;

    public CreatePrivateLeagueResult(int status) {
        super(status);
    }

    public ScCreatePrivateLeagueData getCreateData() {
        return createData;
    }

    public CreatePrivateLeagueResult(int status, String message) {
        super(status, message);
    }

    public CreatePrivateLeagueResult(int status, ScCreatePrivateLeagueData createData) {
        super(status);
        this.createData = createData;
    }

    public CreatePrivateLeagueResult(int status, String message, RfError error) {
        super(status, message, error);
    }
}
