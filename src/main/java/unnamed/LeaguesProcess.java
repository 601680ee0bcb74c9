/*
 * Runs league reads: each method executes the ApiCall from LeaguesApi, wraps a body with data in a
 * SUCCESS result, and turns an empty body or any exception into FAILURE. Callers check the status
 * before reading the data.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScExclusiveLeaguesResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScLeaderBoardsLeagueResponse;

/**
 * Leagues read by league id rather than through a competition: standings and the exclusive
 * leagues of a competition.
 */
public class LeaguesProcess {

    private final LeaguesApi api;
    private final StringProvider resources;

    public LeaguesProcess(LeaguesApi api, StringProvider resources) {
        this.api = api;
        this.resources = resources;
    }

    /**
     * teamId, name and currentTeamId may be null; with a team the standings are centred on it.
     */
    public LeaderBoardsLeagueResult fetchLeaderBoards(String leagueId, String teamId, String name, String currentTeamId) {
        try {
            ScLeaderBoardsLeagueResponse response = api.getLeaderBoards(leagueId, teamId, name, currentTeamId).execute().body();
            // A null body or one without data counts as failure; the message and an RfError with a
            // retry snackbar action both use the error_api_unexpected text.
            if (response == null || response.getData() == null) {
                return new LeaderBoardsLeagueResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"),
                        new RfError(resources.getString("error_api_unexpected"), ErrorAction.SNACKBAR_RETRY));
            }
            return new LeaderBoardsLeagueResult(ApiResult.SUCCESS, response.getData());
        } catch (Exception e) {
            e.printStackTrace();
            // ErrorHandler fills in the failure from the exception; the cast relies on parseError
            // handing back the object passed to it.
            return (LeaderBoardsLeagueResult) ErrorHandler.parseError(new LeaderBoardsLeagueResult(ApiResult.FAILURE), e, resources);
        }
    }

    public LeaguesResult getExclusiveLeagues(String competitionId) {
        try {
            ScExclusiveLeaguesResponse response = api.getExclusiveLeagues(competitionId).execute().body();
            if (response == null || response.getData() == null) {
                // Unlike fetchLeaderBoards, this failure carries only the message, with no
                // RfError.
                return new LeaguesResult(ApiResult.FAILURE, resources.getString("error_api_unexpected"));
            }
            return new LeaguesResult(ApiResult.SUCCESS, response.getData());
        } catch (Exception e) {
            e.printStackTrace();
            return (LeaguesResult) ErrorHandler.parseError(new LeaguesResult(ApiResult.FAILURE), e, resources);
        }
    }
}
