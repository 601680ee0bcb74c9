/*
 * Runs draft-league requests synchronously against DraftService and reports each outcome as an
 * ApiResult or DraftLeagueResult, never throwing. Creating a league takes two calls.
 * validateLeague sends only the virtual-league part of the builder's current request. createLeague
 * then sends the whole request. The builder is shared with the league form's presenter, so both
 * calls send whatever the form has set at that moment.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.requests.DraftCreateLeagueRequest;
import com.tordavio.fantasy.domain.models.draft.requests.DraftCreateLeagueValidateRequest;
import com.tordavio.fantasy.domain.models.draft.responses.DraftCreateLeagueResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftLeagueSummaryResponse;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

/**
 * Draft leagues: a league's summary (name, invitation token, draft date, standings) and creating a
 * league from the settings collected by the request builder, validated first.
 */
public class DraftLeaguesRepository {

    private final DraftService service;
    private final DraftLeagueRequestBuilder requestBuilder;
    private final AppPreferences preferences;
    private final StringProvider resources;

    public DraftLeaguesRepository(DraftService service, DraftLeagueRequestBuilder requestBuilder, AppPreferences preferences,
                                  StringProvider resources) {
        this.service = service;
        this.requestBuilder = requestBuilder;
        this.preferences = preferences;
        this.resources = resources;
    }

    /**
     * Failures here carry a SNACKBAR_RETRY error. The two creation calls instead use unexpected(),
     * whose error asks for DIALOG_DISPLAY.
     */
    public DraftLeagueResult getLeagueSummary(String leagueId) {
        try {
            DraftLeagueSummaryResponse response = service.getLeagueSummary(leagueId).execute().body();
            if (response == null || response.getData() == null) {
                String message = resources.getString("error_api_unexpected");
                return new DraftLeagueResult(ApiResult.FAILURE, message, new RfError(message, ErrorAction.SNACKBAR_RETRY));
            }
            return new DraftLeagueResult(ApiResult.SUCCESS, response.getData());
        } catch (Exception e) {
            e.printStackTrace();
            return (DraftLeagueResult) ErrorHandler.parseError(new DraftLeagueResult(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * Asks the server whether the league settings built so far are accepted.
     */
    public ApiResult validateLeague() {
        try {
            DraftCreateLeagueRequest request = requestBuilder.getRequest();
            // Only the virtual league is wrapped into the validation request. On success the
            // server's user message becomes the result's message.
            BaseResponse response = service.validateLeague(new DraftCreateLeagueValidateRequest(request.getVirtualLeague()))
                    .execute().body();
            // Only a missing body counts as a failure here. Unlike createLeague, no data object is
            // required.
            if (response == null) {
                return unexpected();
            }
            return new ApiResult(ApiResult.SUCCESS, response.getUserMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * Creates the league; its first team becomes the current team and the builder is cleared.
     */
    public ApiResult createLeague() {
        try {
            DraftCreateLeagueResponse response = service.createLeague(requestBuilder.getRequest()).execute().body();
            if (response == null || response.getData() == null) {
                return unexpected();
            }
            // The new id becomes the current team before the builder is cleared. On a missing body
            // or data, or on an exception, nothing is stored and the builder keeps its settings.
            preferences.setCurrentTeamId(response.getData().getId());
            requestBuilder.clearRequest();
            return new ApiResult(ApiResult.SUCCESS, response.getUserMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * The shared failure for missing creation responses: the unexpected-error string as the
     * message, with a DIALOG_DISPLAY error.
     */
    private ApiResult unexpected() {
        String message = resources.getString("error_api_unexpected");
        return new ApiResult(ApiResult.FAILURE, message, new RfError(message, ErrorAction.DIALOG_DISPLAY));
    }
}
