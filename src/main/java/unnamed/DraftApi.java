package unnamed;

import com.tordavio.fantasy.domain.models.draft.requests.DraftCreateTeamRequest;
import com.tordavio.fantasy.domain.models.draft.requests.DraftPlayerSubsRequest;
import com.tordavio.fantasy.domain.models.draft.requests.DraftTransferConfirmationRequest;
import com.tordavio.fantasy.domain.models.draft.requests.DraftWaiversRequest;
import com.tordavio.fantasy.domain.models.draft.responses.DraftCreateLeagueResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftTeamResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftWaiversResponse;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

public interface DraftApi {

    @ApiRequest
    @HttpGet("/game/soccer/draft_leagues/v8/teams/{team_id}/waivers")
    ApiCall<DraftWaiversResponse> getWaivers(@PathParam(value = "team_id") String teamId);

    @ApiRequest
    @HttpGet("/game/soccer/draft_leagues/v8/teams/{team_id}")
    ApiCall<DraftTeamResponse> getTeam(@PathParam(value = "team_id") String teamId);

    /**
     * Waivers are replaced with a PUT on the same path that getWaivers reads with GET.
     */
    @ApiRequest
    @HttpPut("/game/soccer/draft_leagues/v8/teams/{team_id}/waivers")
    ApiCall<BaseResponse> updateWaivers(@PathParam(value = "team_id") String teamId, @BodyParam DraftWaiversRequest draftWaiversRequest);

    /**
     * Substitutions and transfers are POSTed and return only a BaseResponse.
     */
    @ApiRequest
    @HttpPost("/game/soccer/draft_leagues/v8/teams/{team_id}/substitutions")
    ApiCall<BaseResponse> updateSubstitutions(@PathParam(value = "team_id") String teamId, @BodyParam DraftPlayerSubsRequest draftPlayerSubsRequest);

    /**
     * Creation posts to the collection path, trailing slash included, with no team id.
     */
    @ApiRequest
    @HttpPost("/game/soccer/draft_leagues/v8/teams/")
    ApiCall<DraftCreateLeagueResponse> createTeam(@BodyParam DraftCreateTeamRequest draftCreateTeamRequest);

    @ApiRequest
    @HttpPost("/game/soccer/draft_leagues/v8/teams/{team_id}/transfers")
    ApiCall<BaseResponse> confirmTransfer(@PathParam(value = "team_id") String teamId, @BodyParam DraftTransferConfirmationRequest draftTransferConfirmationRequest);
}
