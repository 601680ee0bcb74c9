/*
 * Response for a league's player index: a BaseResponse carrying the league id, the virtual teams
 * (exposed as owners), the players, a last-update string for the players, the positions and the
 * real teams. It is created by either the four-argument constructor, which forwards status, error,
 * code and message to BaseResponse, or the empty one. The setters then fill the lists.
 */
package com.tordavio.fantasy.domain.models.draft.responses;

import com.tordavio.fantasy.domain.models.Team;
import com.tordavio.fantasy.domain.models.draft.DraftOwner;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftPosition;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

import java.util.List;

public class DraftPlayersIndexResponse extends BaseResponse {
    private String leagueId;
    private List<DraftOwner> virtualTeams;
    private List<DraftPlayer> players;
    private String playersLastUpdate;
    private List<DraftPosition> positions;
    private List<Team> realTeams;

    /**
     * Only the BaseResponse fields are set here; every list and string stays null until its setter
     * runs.
     */
    public DraftPlayersIndexResponse(String status, String error, int code, String message) {
        super(status, error, code, message);
    }

    public String getLeagueId() {
        return this.leagueId;
    }

    /**
     * The getter and setter use the name owners for the virtualTeams field, so the field name and
     * the accessor names differ.
     */
    public List<DraftOwner> getOwners() {
        return this.virtualTeams;
    }

    /**
     * Getter.
     *
     * @return List<DraftPlayer>
     */
    public List<DraftPlayer> getPlayers() {
        return this.players;
    }

    public String getPlayersLastUpdate() {
        return this.playersLastUpdate;
    }

    public List<DraftPosition> getPositions() {
        return this.positions;
    }

    public List<Team> getRealTeams() {
        return this.realTeams;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    /**
     * Setter.
     *
     * @param owners List<DraftOwner>
     */
    public void setOwners(List<DraftOwner> owners) {
        this.virtualTeams = owners;
    }

    /**
     * Setter.
     *
     * @param nPlayers List<DraftPlayer>
     */
    public void setPlayers(List<DraftPlayer> nPlayers) {
        this.players = nPlayers;
    }

    public void setPlayersLastUpdate(String playersLastUpdate) {
        this.playersLastUpdate = playersLastUpdate;
    }

    public void setPositions(List<DraftPosition> positions) {
        this.positions = positions;
    }

    public void setRealTeams(List<Team> realTeams) {
        this.realTeams = realTeams;
    }

    public DraftPlayersIndexResponse() {
    }
}
