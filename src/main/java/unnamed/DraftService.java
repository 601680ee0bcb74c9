/*
 * Wraps DraftEndpoints one to one: team, waivers, substitutions, transfers, public leagues, league
 * creation and validation, league summary and the players index. Each maps to the endpoint method
 * of the same name, with the same arguments in the same order. No call is checked, transformed or
 * cached here, so nulls and errors come straight from the endpoints.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.requests.DraftCreateLeagueRequest;
import com.tordavio.fantasy.domain.models.draft.requests.DraftCreateLeagueValidateRequest;
import com.tordavio.fantasy.domain.models.draft.requests.DraftCreateTeamRequest;
import com.tordavio.fantasy.domain.models.draft.requests.DraftPlayerSubsRequest;
import com.tordavio.fantasy.domain.models.draft.requests.DraftTransferConfirmationRequest;
import com.tordavio.fantasy.domain.models.draft.requests.DraftWaiversRequest;
import com.tordavio.fantasy.domain.models.draft.responses.DraftCreateLeagueResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftLeagueSummaryResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftPlayersIndexResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftPublicLeaguesResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftTeamResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftWaiversResponse;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

/**
 * Pass-through over the draft endpoints: each method forwards its arguments unchanged and returns
 * the endpoint's ApiCall.
 */
public class DraftService {

    /**
     * The only dependency; every method is a single delegation to it.
     */
    private final DraftEndpoints api;

    public DraftService(DraftEndpoints api) {
        this.api = api;
    }

    public ApiCall<DraftTeamResponse> getTeam(String teamId) {
        return api.getTeam(teamId);
    }

    public ApiCall<DraftWaiversResponse> getWaivers(String teamId) {
        return api.getWaivers(teamId);
    }

    /**
     * Both update calls return a plain BaseResponse, which carries no team data back.
     */
    public ApiCall<BaseResponse> updateWaivers(String teamId, DraftWaiversRequest request) {
        return api.updateWaivers(teamId, request);
    }

    public ApiCall<BaseResponse> updateSubstitutions(String teamId, DraftPlayerSubsRequest request) {
        return api.updateSubstitutions(teamId, request);
    }

    /**
     * createTeam shares DraftCreateLeagueResponse with createLeague.
     */
    public ApiCall<DraftCreateLeagueResponse> createTeam(DraftCreateTeamRequest request) {
        return api.createTeam(request);
    }

    public ApiCall<BaseResponse> confirmTransfer(String teamId, DraftTransferConfirmationRequest request) {
        return api.confirmTransfer(teamId, request);
    }

    /**
     * Nine values are forwarded by position. Several share the String type, so swapping two of
     * them at a call site still compiles.
     */
    public ApiCall<DraftPublicLeaguesResponse> getPublicLeagues(String seasonId, String query, String page, String draftType, String draftDate,
                                                                String usersCount, Boolean playoffs, String sort, String order) {
        return api.getPublicLeagues(seasonId, query, page, draftType, draftDate, usersCount, playoffs, sort, order);
    }

    public ApiCall<DraftLeagueSummaryResponse> getLeagueSummary(String leagueId) {
        return api.getLeagueSummary(leagueId);
    }

    public ApiCall<DraftCreateLeagueResponse> createLeague(DraftCreateLeagueRequest request) {
        return api.createLeague(request);
    }

    public ApiCall<BaseResponse> validateLeague(DraftCreateLeagueValidateRequest request) {
        return api.validateLeague(request);
    }

    /**
     * lastUpdate is forwarded untouched; its format is set by the endpoint.
     */
    public ApiCall<DraftPlayersIndexResponse> getPlayersIndex(String leagueId, String lastUpdate) {
        return api.getPlayersIndex(leagueId, lastUpdate);
    }
}
