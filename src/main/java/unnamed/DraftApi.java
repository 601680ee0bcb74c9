/*
 * Declares the draft-league team HTTP endpoints for Retrofit, all under the v8 soccer draft-league
 * teams path. They cover reading a team and its waivers, replacing waivers, posting substitutions
 * and transfer confirmations, and creating a team. Each {team_id} segment is filled from the
 * teamId argument. Each @Body object is serialized by the converter factory that the Retrofit
 * instance is built with, and the response body is read into the declared response type.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.requests.DraftCreateTeamRequest;
import com.tordavio.fantasy.domain.models.draft.requests.DraftPlayerSubsRequest;
import com.tordavio.fantasy.domain.models.draft.requests.DraftTransferConfirmationRequest;
import com.tordavio.fantasy.domain.models.draft.requests.DraftWaiversRequest;
import com.tordavio.fantasy.domain.models.draft.responses.DraftCreateLeagueResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftTeamResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftWaiversResponse;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

public interface DraftApi {

    @ApiEndpoint
    @GET("/game/soccer/draft_leagues/v8/teams/{team_id}/waivers")
    ApiCall<DraftWaiversResponse> getWaivers(@Path(value = "team_id") String teamId);

    @ApiEndpoint
    @GET("/game/soccer/draft_leagues/v8/teams/{team_id}")
    ApiCall<DraftTeamResponse> getTeam(@Path(value = "team_id") String teamId);

    /**
     * Uses the same path as getWaivers but with PUT, so reading and replacing the waiver list
     * differ only by HTTP method.
     */
    @ApiEndpoint
    @PUT("/game/soccer/draft_leagues/v8/teams/{team_id}/waivers")
    ApiCall<BaseResponse> updateWaivers(@Path(value = "team_id") String teamId, @Body DraftWaiversRequest draftWaiversRequest);

    @ApiEndpoint
    @POST("/game/soccer/draft_leagues/v8/teams/{team_id}/substitutions")
    ApiCall<BaseResponse> updateSubstitutions(@Path(value = "team_id") String teamId, @Body DraftPlayerSubsRequest draftPlayerSubsRequest);

    @ApiEndpoint
    @POST("/game/soccer/draft_leagues/v8/teams/")
    ApiCall<DraftCreateLeagueResponse> createTeam(@Body DraftCreateTeamRequest draftCreateTeamRequest);

    @ApiEndpoint
    @POST("/game/soccer/draft_leagues/v8/teams/{team_id}/transfers")
    ApiCall<BaseResponse> confirmTransfer(@Path(value = "team_id") String teamId, @Body DraftTransferConfirmationRequest draftTransferConfirmationRequest);
}
