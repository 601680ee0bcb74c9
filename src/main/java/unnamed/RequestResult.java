/*
 * Extends ApiResult with the wizard payload. Only the constructor taking a status and a wizard
 * sets it, so results built by the other constructors return null from getResult.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.ShowJoinCompetitionWizard;

/**
 * Result of asking for the join-competition wizard of a competition and game model.
 */
public class RequestResult extends ApiResult {
    private ShowJoinCompetitionWizard result;

    public RequestResult(int status) {
        super(status);
    }

    public RequestResult(int status, String message) {
        super(status, message);
    }

    public RequestResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    public RequestResult(int status, ShowJoinCompetitionWizard result) {
        super(status);
        this.result = result;
    }

    public ShowJoinCompetitionWizard getResult() {
        return result;
    }
}
