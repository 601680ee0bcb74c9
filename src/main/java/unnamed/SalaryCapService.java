/*
 * Retrofit interface for the salary-cap game under the v8 soccer path; every method yields an
 * ApiCall through RxCallAdapterFactory, which the caller runs. Path values are URL-encoded into
 * the address, and a null path value makes Retrofit throw when the method is called. A null query,
 * field or part value is left out of the request. Several URLs are shared: teams/{team_id},
 * leaderboards/{league_id} and team/settings each serve two methods with different parameters.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.AutoCompleteTeam;
import com.tordavio.fantasy.domain.models.salary_cap.requests.InRoundSubsAlertRequest;
import com.tordavio.fantasy.domain.models.salary_cap.requests.JoinPrivateLeagueRequest;
import com.tordavio.fantasy.domain.models.salary_cap.requests.ScCreateTeamRequest;
import com.tordavio.fantasy.domain.models.salary_cap.requests.SubsTeamRequest;
import com.tordavio.fantasy.domain.models.salary_cap.requests.TransfersRequest;
import com.tordavio.fantasy.domain.models.salary_cap.requests.ValidateTeamRequest;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScAutoCompleteResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScCreatePrivateLeagueResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScCreateTeamResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScGetPrivateLeagueResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScLeaderBoardsLeagueResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScLeaderBoardsResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScLeagueResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScLobbyLeaguesResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTeamResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTeamShareResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTransfersResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTransfersValidationResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Field;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Salary-cap game endpoints. Most calls are addressed by the competition (season) they belong
 * to, which the wrapper passes as its first argument.
 */
public interface SalaryCapService {

    /**
     * The AutoCompleteTeam is sent as the request body, converted by Retrofit's configured
     * converter. This call is not tied to a competition.
     */
    @ApiEndpoint
    @POST("/game/soccer/v8/teams/autocomplete")
    ApiCall<ScAutoCompleteResponse> autoCompleteTeam(@Body AutoCompleteTeam autoCompleteTeam);

    /**
     * Multipart request: leagueData goes as the part named league, and file is a complete part
     * that carries its own name and headers. legacy travels in the query as true or false.
     */
    @ApiEndpoint
    @Multipart
    @POST("/game/soccer/v8/competitions/{competition_id}/private_leagues")
    ApiCall<ScCreatePrivateLeagueResponse> createPrivateLeague(@Path("competition_id") String competitionId, @Part("league") RequestBody leagueData,
                                                               @Query("legacy") boolean legacy, @Part MultipartBody.Part file);

    /**
     * Creates a team in the competition from the request body. createDefaultTeam posts the same
     * request type without a competition.
     */
    @ApiEndpoint
    @POST("/game/soccer/v8/competitions/{competition_id}/teams")
    ApiCall<ScCreateTeamResponse> createTeam(@Path("competition_id") String competitionId, @Body ScCreateTeamRequest scCreateTeamRequest);

    /**
     * Query parameters follow declaration order, week, offset, type, while the league id goes into
     * the path. For example, week 3 and offset 20 give ?week=3&offset=20&type=…, and a null week
     * leaves week out.
     */
    @ApiEndpoint
    @GET("/game/soccer/v8/competitions/{competition_id}/leaderboards/{league_id}")
    ApiCall<ScLeaderBoardsLeagueResponse> getLeaderBoardsLeague(@Path("competition_id") String competitionId, @Query("week") String week, @Path("league_id") String id,
                                                                @Query("offset") String offset, @Query("type") String type);

    /**
     * page is an int, so it is always sent (for example page=2); a null leagueType drops that
     * parameter.
     */
    @ApiEndpoint
    @GET("/game/soccer/v8/competitions/{competition_id}/lobby_leagues")
    ApiCall<ScLobbyLeaguesResponse> getLobbyLeagues(@Path("competition_id") String competitionId, @Query("page") int page, @Query("league_type") String leagueType);

    @ApiEndpoint
    @GET("/game/soccer/v8/competitions/{competition_id}/private_leagues/{league_id}")
    ApiCall<ScGetPrivateLeagueResponse> getPrivateLeague(@Path("competition_id") String competitionId, @Path("league_id") String leagueId);

    /**
     * Uses the same URL as getTeamBySeason; calling that method with a null season sends the
     * identical request.
     */
    @ApiEndpoint
    @GET("/game/soccer/v8/teams/{team_id}")
    ApiCall<ScTeamResponse> getTeam(@Path("team_id") String teamId);

    /**
     * Unlike getTeam, the team is looked up under a competition.
     */
    @ApiEndpoint
    @GET("/game/soccer/v8/competitions/{competition_id}/teams/{team_id}")
    ApiCall<ScTeamResponse> getTeamInfo(@Path("competition_id") String competitionId, @Path("team_id") String teamId);

    /**
     * A null season asks for the team's current one.
     */
    @ApiEndpoint
    @GET("/game/soccer/v8/teams/{team_id}")
    ApiCall<ScTeamResponse> getTeamBySeason(@Path("team_id") String teamId, @Query("season_id") String seasonId);

    @ApiEndpoint
    @GET("/game/soccer/v8/competitions/{competition_id}/transfers")
    ApiCall<ScTransfersResponse> getTransfers(@Path("competition_id") String competitionId);

    @ApiEndpoint
    @GET("/game/soccer/v8/competitions/{competition_id}/leaderboards")
    ApiCall<ScLeaderBoardsResponse> getLeaderBoards(@Path("competition_id") String competitionId);

    /**
     * Joins straight away and returns the league. requestJoinPrivateLeague posts the same body
     * type to join_requests and gets back only a BaseResponse.
     */
    @ApiEndpoint
    @POST("/game/soccer/v8/competitions/{competition_id}/private_leagues/join")
    ApiCall<ScLeagueResponse> joinPrivateLeague(@Path("competition_id") String competitionId, @Body JoinPrivateLeagueRequest body);

    @ApiEndpoint
    @POST("/game/soccer/v8/competitions/{competition_id}/private_leagues/join_requests")
    ApiCall<BaseResponse> requestJoinPrivateLeague(@Path("competition_id") String competitionId, @Body JoinPrivateLeagueRequest body);

    /**
     * Form-encoded PUT: name and acronym go as form fields in the body, and a null one is left
     * out.
     */
    @ApiEndpoint
    @FormUrlEncoded
    @PUT("/game/soccer/v8/competitions/{competition_id}/team/name")
    ApiCall<BaseResponse> renameTeam(@Path("competition_id") String competitionId, @Field("name") String teamName, @Field("acronym") String acronym);

    /**
     * Substitutions are posted under the competition for the user's team there. updateAutoSubs
     * addresses the team by id with the same request type, such as the one
     * ScDataStore.prepareAutoSubs builds.
     */
    @ApiEndpoint
    @POST("/game/soccer/v8/competitions/{competition_id}/team/substitutions")
    ApiCall<BaseResponse> substituteTeam(@Path("competition_id") String competitionId, @Body SubsTeamRequest body);

    @ApiEndpoint
    @PUT("/game/soccer/v8/teams/{team_id}/auto_subs")
    ApiCall<BaseResponse> updateAutoSubs(@Path("team_id") String teamId, @Body SubsTeamRequest body);

    @ApiEndpoint
    @POST("/game/soccer/v8/competitions/{competition_id}/team/transfers")
    ApiCall<BaseResponse> makeTransfers(@Path("competition_id") String competitionId, @Body TransfersRequest body);

    @ApiEndpoint
    @GET("/game/soccer/v8/competitions/{competition_id}/teams/{team_id}/share")
    ApiCall<ScTeamShareResponse> getTeamShare(@Path("competition_id") String competitionId, @Path("team_id") String teamId);

    /**
     * Shares the user's team in the competition by sharing type, while getTeamShare names the team
     * in the path. Both return the share response.
     */
    @ApiEndpoint
    @GET("/game/soccer/v8/competitions/{competition_id}/team/share")
    ApiCall<ScTeamShareResponse> shareTeam(@Path("competition_id") String competitionId, @Query("sharing_type") String sharingType);

    /**
     * The league and competition ids are in the path, and the team to check goes in the body.
     */
    @ApiEndpoint
    @POST("/game/soccer/v8/competitions/{competition_id}/leagues/{league_id}/validate_team")
    ApiCall<BaseResponse> validateTeam(@Path("competition_id") String competitionId, @Path("league_id") String leagueId, @Body ValidateTeamRequest body);

    @ApiEndpoint
    @PUT("/game/soccer/v8/competitions/{competition_id}/team/inround_subs_alert")
    ApiCall<BaseResponse> sendInRoundSubsAlert(@Path("competition_id") String competitionId, @Body InRoundSubsAlertRequest body);

    /**
     * First of two PUTs to team/settings. name and kit_one_changed go in the query, logo and kit
     * one go as named parts, and kitTwo is a complete part with its own name.
     */
    @ApiEndpoint
    @Multipart
    @PUT("/game/soccer/v8/competitions/{competition_id}/team/settings")
    ApiCall<BaseResponse> updateTeamSettings(@Path("competition_id") String competitionId, @Query("name") String teamName, @Part("team[logo]") RequestBody teamLogo,
                                             @Part("team[kit_one]") RequestBody kitOne, @Query("kit_one_changed") boolean kitOneChanged,
                                             @Part MultipartBody.Part kitTwo);

    /**
     * Second PUT to team/settings. name and description are named parts, image is a complete part,
     * and the answer is the team rather than a BaseResponse.
     */
    @ApiEndpoint
    @Multipart
    @PUT("/game/soccer/v8/competitions/{competition_id}/team/settings")
    ApiCall<ScTeamResponse> updateTeamSettings(@Path("competition_id") String competitionId, @Part("team[name]") RequestBody name,
                                               @Part("team[description]") RequestBody description, @Part MultipartBody.Part image);

    /**
     * Although it reads a team, this is a multipart POST: week and id are named parts and period
     * is a complete part.
     */
    @ApiEndpoint
    @Multipart
    @POST("/game/soccer/v8/competitions/{competition_id}/team/history")
    ApiCall<ScTeamResponse> getTeamForPeriod(@Path("competition_id") String competitionId, @Part("week") RequestBody week, @Part("id") RequestBody id,
                                             @Part MultipartBody.Part period);

    @ApiEndpoint
    @POST("/game/soccer/v8/teams/default")
    ApiCall<BaseResponse> createDefaultTeam(@Body ScCreateTeamRequest request);

    /**
     * Takes the same TransfersRequest as makeTransfers, but posts it to transfers/validate and
     * returns a validation response.
     */
    @ApiEndpoint
    @POST("/game/soccer/v8/competitions/{competition_id}/team/transfers/validate")
    ApiCall<ScTransfersValidationResponse> validateTransfers(@Path("competition_id") String competitionId, @Body TransfersRequest body);

    /**
     * The league's standings around a team: the same leaderboard, asked for by team, name and the
     * team the user looks from, as the leagues service's leaderboard.
     */
    @ApiEndpoint
    @GET("/game/soccer/v8/competitions/{competition_id}/leaderboards/{league_id}")
    ApiCall<ScLeaderBoardsLeagueResponse> getLeagueLeaderBoards(@Path("competition_id") String competitionId, @Path("league_id") String leagueId,
                                                                @Query("team_id") String teamId, @Query("name") String name,
                                                                @Query("current_team_id") String currentTeamId);

    /**
     * The message the league shows about its state (user_message), for a league of the given size.
     */
    @ApiEndpoint
    @GET("/game/soccer/v8/leagues/{league_id}/status")
    ApiCall<BaseResponse> fetchUserMessage(@Path("league_id") String leagueId, @Query("size") String size);

    /**
     * A DELETE that removes the team from the league, with both ids in the path.
     */
    @ApiEndpoint
    @DELETE("/game/soccer/v8/teams/{team_id}/leagues/{league_id}")
    ApiCall<BaseResponse> quitLeague(@Path("team_id") String teamId, @Path("league_id") String leagueId);
}
