/*
 * Holds the user's draft team and runs the draft-team requests for the presenters. fetchTeam keeps
 * a good response and its team id in memory, and the team and its players in the preferences.
 * getTeam answers from memory when the same id is asked again, and fetchPlayers reads memory first
 * and then the preferences. Every request method turns any exception, through
 * ErrorHandler.parseError, into a FAILURE result of its own type, so callers only check the
 * status. Callers in this document run these methods on their background executor.
 */
package unnamed;

import com.google.gson.Gson;
import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.draft.DraftActiveWaiver;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.requests.DraftPlayerSubsRequest;
import com.tordavio.fantasy.domain.models.draft.requests.DraftWaiversRequest;
import com.tordavio.fantasy.domain.models.draft.responses.DraftTeamResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftWaiversResponse;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.filters.draft.DraftFilterUtils;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.draft.matchup.viewmodel.DraftPlayerModel;
import com.tordavio.fantasy.ui.draft.team.viewmodel.DraftTeamDataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's draft team: fetched from the server and kept in the preferences, its player models,
 * substitutions between its starters and bench, the free players that can replace one of its
 * players, transfers and waiver claims.
 */
public class DraftTeamProcess {

    private final Gson gson;
    private final AppConfig database;
    private final StringProvider resources;
    private final DraftStorage filters;
    private final TeamManager teamManager;
    private final DraftApiService players;
    private final DraftService service;
    private final DraftLeagueRequestBuilder requestBuilder;
    private final AppPreferences preferences;
    /**
     * Id of the team whose response is held in teamResponse. Only a successful fetchTeam sets it,
     * together with that response, and fetchStats uses it as the team to update.
     */
    private String teamId;
    /**
     * Last good server response, null until fetchTeam succeeds. A failed fetch keeps the previous
     * one.
     */
    private DraftTeamResponse teamResponse;
    /**
     * Written only by a successful buildTeamData.
     */
    private DraftTeamDataModel teamData;

    public DraftTeamProcess(Gson gson, AppConfig database, StringProvider resources, DraftStorage filters, TeamManager teamManager,
                            DraftApiService players, DraftService service, DraftLeagueRequestBuilder requestBuilder,
                            AppPreferences preferences) {
        this.gson = gson;
        this.database = database;
        this.resources = resources;
        this.filters = filters;
        this.teamManager = teamManager;
        this.players = players;
        this.service = service;
        this.requestBuilder = requestBuilder;
        this.preferences = preferences;
    }

    /**
     * Always asks the server; the team and its players are stored for getTeam.
     */
    public DraftTeamResult fetchTeam(String teamId) {
        try {
            DraftTeamResponse response = service.getTeam(teamId).execute().body();
            // A missing body, or a body without the team, is a failure the user can retry. Nothing
            // is stored, so the cached team and the preferences keep their previous values.
            if (response == null || response.getDraftTeam() == null) {
                String message = resources.getString("error_api_unexpected");
                return new DraftTeamResult(ApiResult.FAILURE, message, new RfError(message, ErrorAction.SNACKBAR_RETRY));
            }
            // Memory and preferences are updated only after the response has been checked, so a
            // failed fetch never leaves a half-written team.
            this.teamId = teamId;
            this.teamResponse = response;
            preferences.setDraftTeam(response.getDraftTeam());
            preferences.setDraftTeamPlayers(response.getPlayers());
            return new DraftTeamResult(ApiResult.SUCCESS, response);
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, whether from the request or from reading the body, ends as a FAILURE
            // DraftTeamResult.
            return (DraftTeamResult) ErrorHandler.parseError(new DraftTeamResult(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * The team fetched last when it is the one asked for, else a fetch.
     */
    public DraftTeamResult getTeam(String teamId) {
        // A cache hit needs a stored response and an equal, non-null id. For example, after
        // fetchTeam("7") succeeds, getTeam("7") returns it without a request, while getTeam("8")
        // or getTeam(null) fetches again.
        if (teamResponse != null && teamId != null && teamId.equals(this.teamId)) {
            return new DraftTeamResult(ApiResult.SUCCESS, teamResponse);
        }
        return fetchTeam(teamId);
    }

    public DraftTeamResult getDraftTeam(String teamId) {
        return fetchTeam(teamId);
    }

    /**
     * The team data built last by buildTeamData, or null before.
     */
    public DraftTeamDataModel getDraftTeam() {
        return teamData;
    }

    public DraftTeamDataResult buildTeamData(DraftTeamResponse response, String seasonId) {
        try {
            // A response without players gives a team with an empty model list rather than a
            // failure. A null response throws and ends as a FAILURE result.
            List<DraftPlayer> teamPlayers = response.getPlayers() != null ? response.getPlayers() : new ArrayList<DraftPlayer>();
            BasePlayer.process(gson, teamPlayers, seasonId);
            List<PlayerModel> models = new ArrayList<>(teamPlayers.size());
            for (DraftPlayer player : teamPlayers) {
                models.add(new DraftPlayerModel(player, PlayerModel.PLAYERS));
            }
            // teamData is replaced only after every player has been converted, so after a failure
            // getDraftTeam() still returns the previous data.
            teamData = new DraftTeamDataModel(response.getDraftTeam(), models);
            return new DraftTeamDataResult(ApiResult.SUCCESS, response.getDraftTeam(), models);
        } catch (Exception e) {
            e.printStackTrace();
            return (DraftTeamDataResult) ErrorHandler.parseError(new DraftTeamDataResult(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * The team's players of the same position on the other side of the lineup: the bench for a
     * starter, the starters for a benched player.
     */
    public PlayersResult fetchPlayers(DraftPlayer teamPlayer) {
        try {
            // Prefers the in-memory response. Before any successful fetchTeam, the players stored
            // in the preferences are used, and if neither source has players the result is an
            // empty list.
            List<DraftPlayer> team = teamResponse != null ? teamResponse.getPlayers() : preferences.getDraftTeamPlayers();
            List<PlayerModel> models = new ArrayList<>();
            for (DraftPlayer player : team != null ? team : new ArrayList<DraftPlayer>()) {
                // Keeps players on the opposite side of the lineup who have the same position: for
                // a benched midfielder, only starting midfielders pass. The teamPlayer itself
                // never passes, since its benched flag always equals its own.
                if (player.isBenched() != teamPlayer.isBenched() && player.getPosition() == teamPlayer.getPosition()) {
                    player.buildOpponentsModel(gson);
                    models.add(new DraftPlayerModel(player, PlayerModel.PLAYERS));
                }
            }
            // The list goes to players.storePlayers before returning, even when it is empty.
            players.storePlayers(models);
            return new PlayersResult(ApiResult.SUCCESS, models);
        } catch (Exception e) {
            e.printStackTrace();
            return (PlayersResult) ErrorHandler.parseError(new PlayersResult(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * The free players of the same position as the team player, with the market filters' real
     * team, sort and search text.
     */
    public PlayersResult fetchFreePlayers(DraftPlayer teamPlayer) {
        try {
            // A player without a position, or no team filter, gives null for that argument of
            // getDraftPlayers.
            String position = teamPlayer.getPosition() != null ? teamPlayer.getPosition().getType() : null;
            String realTeamId = filters.getTeamFilter() != null ? filters.getTeamFilter().getSelectedTeamId() : null;
            List<DraftPlayer> free = database.getDraftPlayers(teamPlayer.getSeasonId(), position, DraftFilterUtils.OWNER_DEFAULT_VALUE,
                    realTeamId, null, false, filters.getSearchText());
            // A null list from getDraftPlayers throws here and becomes a FAILURE result.
            List<PlayerModel> models = new ArrayList<>(free.size());
            for (DraftPlayer player : free) {
                player.buildOpponentsModel(gson);
                models.add(new DraftPlayerModel(player, PlayerModel.PLAYERS));
            }
            players.storePlayers(models);
            return new PlayersResult(ApiResult.SUCCESS, models);
        } catch (Exception e) {
            e.printStackTrace();
            return (PlayersResult) ErrorHandler.parseError(new PlayersResult(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * Swaps the selected player with the one picked from the other side of the lineup.
     */
    public ApiResult fetchStats(DraftPlayer selected, DraftPlayer picked) {
        try {
            // The team fetched last, otherwise the current team in the preferences.
            String currentTeamId = teamId != null ? teamId : preferences.getCurrentTeamId();
            DraftPlayerSubsRequest request = new DraftPlayerSubsRequest();
            // The benched player of the pair comes in. If selected is benched, selected goes in
            // and picked goes out; if selected starts, picked goes in and selected goes out. Only
            // selected's side is read; picked's side is not checked.
            request.setPlayerIn(selected.isBenched() ? selected.getPlayerId() : picked.getPlayerId());
            request.setPlayerOut(selected.isBenched() ? picked.getPlayerId() : selected.getPlayerId());
            BaseResponse response = service.updateSubstitutions(currentTeamId, request).execute().body();
            // A missing body fails with a dialog action, unlike the retry snackbar used by
            // fetchTeam. On success, the server's user message becomes the result message.
            if (response == null) {
                String message = resources.getString("error_api_unexpected");
                return new ApiResult(ApiResult.FAILURE, message, new RfError(message, ErrorAction.DIALOG_DISPLAY));
            }
            return new ApiResult(ApiResult.SUCCESS, response.getUserMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * The team's waiver claims; query is the team id.
     */
    public DraftWaiverResponse fetchWaivers(String query) {
        try {
            // A null query means the current team from the preferences.
            String waiversTeamId = query != null ? query : preferences.getCurrentTeamId();
            DraftWaiversResponse response = service.getWaivers(waiversTeamId).execute().body();
            // The body must carry its waivers object. Its active claims and order list are then
            // passed on as returned, without further checks.
            if (response == null || response.getDraftWaivers() == null) {
                String message = resources.getString("error_api_unexpected");
                return new DraftWaiverResponse(ApiResult.FAILURE, message, new RfError(message, ErrorAction.SNACKBAR_RETRY));
            }
            return new DraftWaiverResponse(ApiResult.SUCCESS, response.getDraftWaivers().getActiveWaivers(),
                    response.getDraftWaivers().getWaiverOrderList());
        } catch (Exception e) {
            e.printStackTrace();
            return (DraftWaiverResponse) ErrorHandler.parseError(new DraftWaiverResponse(ApiResult.FAILURE), e, resources);
        }
    }

    /**
     * Replaces the team's claims: the ones kept in order, and the ids of the ones dropped.
     */
    public ApiResult postWaivers(String claimTeamId, List<DraftActiveWaiver> activeWaivers, List<String> deletedWaivers) {
        try {
            // Both lists are sent as JSON text made by gson in the order given, so the saved order
            // of the kept claims is the order of activeWaivers.
            String waiversTeamId = claimTeamId != null ? claimTeamId : preferences.getCurrentTeamId();
            DraftWaiversRequest request = DraftWaiversRequest.newRequest(waiversTeamId, gson.toJson(activeWaivers),
                    gson.toJson(deletedWaivers));
            BaseResponse response = service.updateWaivers(waiversTeamId, request).execute().body();
            if (response == null) {
                String message = resources.getString("error_api_unexpected");
                return new ApiResult(ApiResult.FAILURE, message, new RfError(message, ErrorAction.DIALOG_DISPLAY));
            }
            return new ApiResult(ApiResult.SUCCESS, response.getUserMessage());
        } catch (Exception e) {
            e.printStackTrace();
            return ErrorHandler.parseError(new ApiResult(ApiResult.FAILURE), e, resources);
        }
    }
}
