/*
 * Fetches public draft leagues and league summaries from DraftService and turns every outcome into
 * a result object instead of throwing. Both methods follow one pattern. Each executes the call and
 * reads the body. A missing body or missing data becomes a FAILURE carrying a retry-snackbar
 * error. Otherwise the data is wrapped as SUCCESS. Any exception goes to ErrorHandler.parseError,
 * which fills a fresh FAILURE result.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.responses.DraftLeagueSummaryResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftPublicLeaguesResponse;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;

/**
 * The public draft leagues of a season, one page at a time, with the filters the user chose.
 */
public class DraftLeagueProcess {

    private final DraftService service;
    private final StringProvider resources;

    public DraftLeagueProcess(DraftService service, StringProvider resources) {
        this.service = service;
        this.resources = resources;
    }

    /**
     * Null filters are not sent, so the server applies no filter for them.
     */
    public DraftPublicLeaguesItem getDraftPublicLeagues(String seasonId, String query, String page, String draftType, String draftDate,
                                                        String usersCount, Boolean playoffs, String sort, String order) {
        try {
            // The call runs synchronously on the calling thread. A null body and a body without
            // data lead to the same unexpected-error result.
            DraftPublicLeaguesResponse response = service.getPublicLeagues(seasonId, query, page, draftType, draftDate, usersCount,
                    playoffs, sort, order).execute().body();
            if (response == null || response.getData() == null) {
                String message = resources.getString("error_api_unexpected");
                DraftPublicLeaguesItem result = new DraftPublicLeaguesItem(ApiResult.FAILURE, message);
                // The same text becomes both the result's message and an RfError with
                // SNACKBAR_RETRY. Here the error is added after construction, while
                // getLeagueSummary passes it to the constructor.
                result.addError(new RfError(message, ErrorAction.SNACKBAR_RETRY));
                return result;
            }
            return new DraftPublicLeaguesItem(ApiResult.SUCCESS, response.getData());
        } catch (Exception e) {
            e.printStackTrace();
            // The cast relies on parseError returning a DraftPublicLeaguesItem, such as the
            // FAILURE result passed in.
            return (DraftPublicLeaguesItem) ErrorHandler.parseError(new DraftPublicLeaguesItem(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * Performs the same request and handling as DraftLeaguesRepository.getLeagueSummary: the
     * result carries data only on SUCCESS.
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
}
