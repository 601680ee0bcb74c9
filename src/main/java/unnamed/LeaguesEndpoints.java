/*
 * Retrofit interface: each method maps to one HTTP call under /game/soccer/v8, with path segments
 * filled from @Path arguments and the rest sent as query, body or multipart parts.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.requests.JoinMultipleTeamsRequest;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScExclusiveLeaguesResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScLeaderBoardsLeagueResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTeamLeaguesResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Salary-cap league endpoints addressed by league id: exclusive leagues, standings, joining,
 * quitting and a league's settings.
 */
public interface LeaguesEndpoints {

    @ApiEndpoint
    @GET("/game/soccer/v8/exclusive_leagues")
    ApiCall<ScExclusiveLeaguesResponse> getExclusiveLeagues(@Query("competition_id") String competitionId);

    @ApiEndpoint
    @GET("/game/soccer/v8/leagues/{league_id}/leaderboard")
    ApiCall<ScLeaderBoardsLeagueResponse> getLeaderBoards(@Path("league_id") String leagueId, @Query("team_id") String teamId,
                                                          @Query("name") String name, @Query("current_team_id") String currentTeamId);

    @ApiEndpoint
    @GET("/game/soccer/v8/teams/{team_id}/leagues")
    ApiCall<ScTeamLeaguesResponse> getTeamLeagues(@Path("team_id") String teamId);

    /**
     * Join is addressed by league only; the team ids travel in the body.
     */
    @ApiEndpoint
    @POST("/game/soccer/v8/leagues/{league_id}/join")
    ApiCall<BaseResponse> joinLeague(@Path("league_id") String leagueId, @Body JoinMultipleTeamsRequest request);

    /**
     * Leaving is a DELETE on the team's membership in the league, so it needs both ids.
     */
    @ApiEndpoint
    @DELETE("/game/soccer/v8/teams/{team_id}/leagues/{league_id}")
    ApiCall<BaseResponse> quitLeague(@Path("team_id") String teamId, @Path("league_id") String leagueId);

    @ApiEndpoint
    @Multipart
    @PUT("/game/soccer/v8/teams/{team_id}/leagues/{league_id}")
    ApiCall<BaseResponse> updateLeagueSettings(@Path("team_id") String teamId, @Path("league_id") String leagueId,
                                               @Part("league[name]") RequestBody name, @Query("public") boolean publicLeague,
                                               @Part("league[status]") RequestBody status, @Part MultipartBody.Part image);
}
