/*
 * Thin layer over the Retrofit-declared LeaguesEndpoints: each method forwards its arguments
 * unchanged and returns the ApiCall for the caller to execute, leaving error handling to the
 * caller, as LeaguesProcess does.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.requests.JoinMultipleTeamsRequest;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScExclusiveLeaguesResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScLeaderBoardsLeagueResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTeamLeaguesResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Pass-through over LeaguesEndpoints; joinLeague wraps the team ids in their request body.
 */
public class LeaguesApi {

    private final LeaguesEndpoints api;

    public LeaguesApi(LeaguesEndpoints api) {
        this.api = api;
    }

    public ApiCall<ScExclusiveLeaguesResponse> getExclusiveLeagues(String competitionId) {
        return api.getExclusiveLeagues(competitionId);
    }

    public ApiCall<ScLeaderBoardsLeagueResponse> getLeaderBoards(String leagueId, String teamId, String name, String currentTeamId) {
        return api.getLeaderBoards(leagueId, teamId, name, currentTeamId);
    }

    public ApiCall<ScTeamLeaguesResponse> getTeamLeagues(String teamId) {
        return api.getTeamLeagues(teamId);
    }

    public ApiCall<BaseResponse> joinLeague(String leagueId, List<String> teamsIds) {
        // The ids travel in a JoinMultipleTeamsRequest body, so several teams can join one league
        // in a single POST.
        return api.joinLeague(leagueId, new JoinMultipleTeamsRequest(teamsIds));
    }

    public ApiCall<BaseResponse> quitLeague(String teamId, String leagueId) {
        return api.quitLeague(teamId, leagueId);
    }

    public ApiCall<BaseResponse> updateLeagueSettings(String teamId, String leagueId, RequestBody name, boolean publicLeague,
                                                      RequestBody status, MultipartBody.Part image) {
        // name, status and image arrive as multipart parts built by the caller; only publicLeague
        // travels as a query parameter.
        return api.updateLeagueSettings(teamId, leagueId, name, publicLeague, status, image);
    }
}
