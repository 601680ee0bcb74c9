/*
 * Reads over the network which of the user's teams can enter a competition, and enters a league
 * with chosen teams. Each outcome becomes a result object instead of an exception. Both calls take
 * the response body and treat a missing body as the generic unexpected-error failure. Any
 * exception goes through ErrorHandler, which is given a FAILURE result to fill in. The string
 * provider supplies the error text by key.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.ScAvailableTeam;
import com.tordavio.fantasy.domain.models.salary_cap.ScAvailableTeamsData;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScAvailableTeamsResponse;
import com.tordavio.fantasy.ui.salary_cap.create_team.viewmodel.ScAvailableTeamModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's salary-cap teams that may enter a competition, and entering a league with some of
 * them.
 */
public class ScTeamsRepository {

    private final TeamsApi teamsApi;
    private final LeaguesApi leaguesApi;
    private final StringProvider resources;

    public ScTeamsRepository(TeamsApi teamsApi, LeaguesApi leaguesApi, StringProvider resources) {
        this.teamsApi = teamsApi;
        this.leaguesApi = leaguesApi;
        this.resources = resources;
    }

    /**
     * The teams, none selected, with how many more may join (maximum less those enrolled) and the
     * maximum.
     */
    public AvailableTeamsResult getAvailableTeams(String competitionId) {
        try {
            ScAvailableTeamsResponse response = teamsApi.getAvailableTeams(competitionId).execute().body();
            // A null response and a response without data end the same way, as the
            // unexpected-error failure below.
            ScAvailableTeamsData data = response != null ? response.getData() : null;
            if (data == null) {
                return new AvailableTeamsResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"));
            }
            List<ScAvailableTeamModel> models = new ArrayList<>();
            // A missing team list is not a failure: the result is a success with no models.
            if (data.getAvailableTeams() != null) {
                for (ScAvailableTeam team : data.getAvailableTeams()) {
                    models.add(new ScAvailableTeamModel(0, team, false));
                }
            }
            // Places left are the maximum less those enrolled, for example 5 allowed with 2
            // enrolled gives 3. The difference is passed on as the server's numbers give it, with
            // no clamping.
            return new AvailableTeamsResult(ApiResult.SUCCESS, models, data.getMaxTeamsAllowed() - data.getEnrolledTeamscount(),
                    data.getMaxTeamsAllowed());
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, whether from the call or from reading the data, becomes a FAILURE
            // result that ErrorHandler fills from the exception.
            return (AvailableTeamsResult) ErrorHandler.parseError(new AvailableTeamsResult(ApiResult.FAILURE), e, resources);
        }
    }

    public ApiResult joinLeague(String leagueId, List<String> teamsIds) {
        try {
            BaseResponse response = leaguesApi.joinLeague(leagueId, teamsIds).execute().body();
            if (response == null) {
                String message = resources.getString("error_api_unexpected");
                // The same text serves as the result's message and as the error, which carries the
                // DIALOG_DISPLAY action.
                return new ApiResult(ApiResult.FAILURE, message, new RfError(message, ErrorAction.DIALOG_DISPLAY));
            }
            // On success the message passed on is the server's own user message, not a local
            // string.
            return new ApiResult(ApiResult.SUCCESS, response.getUserMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources);
        }
    }
}
