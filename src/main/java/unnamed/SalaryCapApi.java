/*
 * Thin wrapper over SalaryCapService. Each method passes its arguments through and returns the
 * service's ApiCall, so request building, running the call and error handling happen in the
 * service or in whoever runs the call. Most methods take a sport as their first argument; the rest
 * take id strings or a request body instead. renameTeam is the only method that adds a value of
 * its own. Changing a signature here means changing the matching service method.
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

public class SalaryCapApi {

    private final SalaryCapService api;

    public SalaryCapApi(SalaryCapService api) {
        this.api = api;
    }

    /**
     * Takes a single AutoCompleteTeam and no sport.
     */
    public ApiCall<ScAutoCompleteResponse> autoCompleteTeam(AutoCompleteTeam autoCompleteTeam) {
        return api.autoCompleteTeam(autoCompleteTeam);
    }

    /**
     * leagueData goes on as a raw request body and file as a multipart part; legacy is forwarded
     * as given.
     */
    public ApiCall<ScCreatePrivateLeagueResponse> createPrivateLeague(String sport, RequestBody leagueData, boolean legacy, MultipartBody.Part file) {
        return api.createPrivateLeague(sport, leagueData, legacy, file);
    }

    public ApiCall<ScCreateTeamResponse> createTeam(String sport, ScCreateTeamRequest scCreateTeamRequest) {
        return api.createTeam(sport, scCreateTeamRequest);
    }

    /**
     * All five parameters, including week and offset, are strings, so any number formatting is up
     * to the caller.
     */
    public ApiCall<ScLeaderBoardsLeagueResponse> getLeaderBoardsLeague(String sport, String week, String id, String offset, String type) {
        return api.getLeaderBoardsLeague(sport, week, id, offset, type);
    }

    /**
     * page is the only int parameter in this class and is forwarded unchanged.
     */
    public ApiCall<ScLobbyLeaguesResponse> getLobbyLeagues(String sport, int page, String leagueType) {
        return api.getLobbyLeagues(sport, page, leagueType);
    }

    public ApiCall<ScGetPrivateLeagueResponse> getPrivateLeague(String sport, String leagueId) {
        return api.getPrivateLeague(sport, leagueId);
    }

    public ApiCall<ScTeamResponse> getTeam(String sport) {
        return api.getTeam(sport);
    }

    public ApiCall<ScTeamResponse> getTeamInfo(String sport, String teamId) {
        return api.getTeamInfo(sport, teamId);
    }

    public ApiCall<ScTransfersResponse> getTransfers(String sport) {
        return api.getTransfers(sport);
    }

    public ApiCall<ScLeaderBoardsResponse> getLeaderBoards(String sport) {
        return api.getLeaderBoards(sport);
    }

    /**
     * Uses the same request type as requestJoinPrivateLeague, but this call is typed to return a
     * ScLeagueResponse rather than a BaseResponse.
     */
    public ApiCall<ScLeagueResponse> joinPrivateLeague(String sport, JoinPrivateLeagueRequest body) {
        return api.joinPrivateLeague(sport, body);
    }

    public ApiCall<BaseResponse> requestJoinPrivateLeague(String sport, JoinPrivateLeagueRequest body) {
        return api.requestJoinPrivateLeague(sport, body);
    }

    /**
     * Always sends an empty string as the service's third argument, so callers cannot set that
     * value through this class.
     */
    public ApiCall<BaseResponse> renameTeam(String sport, String teamName) {
        return api.renameTeam(sport, teamName, "");
    }

    public ApiCall<BaseResponse> substituteTeam(String sport, SubsTeamRequest body) {
        return api.substituteTeam(sport, body);
    }

    public ApiCall<BaseResponse> makeTransfers(String sport, TransfersRequest body) {
        return api.makeTransfers(sport, body);
    }

    public ApiCall<ScTeamShareResponse> getTeamShare(String sport, String teamId) {
        return api.getTeamShare(sport, teamId);
    }

    public ApiCall<BaseResponse> validateTeam(String sport, String leagueId, ValidateTeamRequest body) {
        return api.validateTeam(sport, leagueId, body);
    }

    public ApiCall<BaseResponse> sendInRoundSubsAlert(String sport, InRoundSubsAlertRequest body) {
        return api.sendInRoundSubsAlert(sport, body);
    }

    /**
     * This six-argument overload takes a sport and returns BaseResponse. The four-argument
     * overload further down takes a season id and returns ScTeamResponse, so the argument count
     * picks the response type.
     */
    public ApiCall<BaseResponse> updateTeamSettings(String sport, String teamName, RequestBody teamLogo, RequestBody kitOne, boolean kitOneChanged, MultipartBody.Part kitTwo) {
        return api.updateTeamSettings(sport, teamName, teamLogo, kitOne, kitOneChanged, kitTwo);
    }

    /**
     * week and id arrive as RequestBody and period as a multipart part, so callers must build
     * these bodies before calling.
     */
    public ApiCall<ScTeamResponse> getTeamForPeriod(String sport, RequestBody week, RequestBody id, MultipartBody.Part period) {
        return api.getTeamForPeriod(sport, week, id, period);
    }

    /**
     * Takes no sport; the request object is the only argument passed on.
     */
    public ApiCall<BaseResponse> createDefaultTeam(ScCreateTeamRequest request) {
        return api.createDefaultTeam(request);
    }

    /**
     * Takes the same TransfersRequest as makeTransfers but returns a
     * ScTransfersValidationResponse.
     */
    public ApiCall<ScTransfersValidationResponse> validateTransfers(String sport, TransfersRequest body) {
        return api.validateTransfers(sport, body);
    }

    /**
     * Keyed by team and season ids, with no sport.
     */
    public ApiCall<ScTeamResponse> getTeamBySeason(String teamId, String seasonId) {
        return api.getTeamBySeason(teamId, seasonId);
    }

    public ApiCall<ScTeamShareResponse> shareTeam(String seasonId, String sharingType) {
        return api.shareTeam(seasonId, sharingType);
    }

    public ApiCall<BaseResponse> updateAutoSubs(String teamId, SubsTeamRequest body) {
        return api.updateAutoSubs(teamId, body);
    }

    /**
     * Season-keyed overload of updateTeamSettings; name and description are sent as request bodies
     * and image as a multipart part.
     */
    public ApiCall<ScTeamResponse> updateTeamSettings(String seasonId, RequestBody name, RequestBody description, MultipartBody.Part image) {
        return api.updateTeamSettings(seasonId, name, description, image);
    }

    public ApiCall<ScLeaderBoardsLeagueResponse> getLeagueLeaderBoards(String competitionId, String leagueId, String teamId, String name, String currentTeamId) {
        return api.getLeagueLeaderBoards(competitionId, leagueId, teamId, name, currentTeamId);
    }

    /**
     * size is forwarded as a string, not a number.
     */
    public ApiCall<BaseResponse> fetchUserMessage(String leagueId, String size) {
        return api.fetchUserMessage(leagueId, size);
    }

    public ApiCall<BaseResponse> quitLeague(String teamId, String leagueId) {
        return api.quitLeague(teamId, leagueId);
    }

}
