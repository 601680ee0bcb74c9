/*
 * Extends ApiResult with the summary payload of one draft league. The status, message and error
 * constructors leave data null, so callers must check the status before reading it.
 * DraftLeagueSummaryPresenter also checks the data for null.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.responses.DraftLeagueSummaryResponse;

/**
 * Result of loading a draft league summary; data is set on success only.
 */
public class DraftLeagueResult extends ApiResult {
    private DraftLeagueSummaryResponse.Data data;

    public DraftLeagueResult(int status) {
        super(status);
    }

    public DraftLeagueResult(int status, String message) {
        super(status, message);
    }

    public DraftLeagueResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    public DraftLeagueResult(int status, DraftLeagueSummaryResponse.Data data) {
        super(status);
        this.data = data;
    }

    public DraftLeagueSummaryResponse.Data getData() {
        return data;
    }
}
