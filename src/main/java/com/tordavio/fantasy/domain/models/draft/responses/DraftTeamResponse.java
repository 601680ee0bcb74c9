/*
 * Response for a draft team: a BaseResponse holding the team itself and its list of players. The
 * constructor forwards version, type, code and error to BaseResponse, and the team and players
 * stay null until their setters run.
 */
package com.tordavio.fantasy.domain.models.draft.responses;

import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

import java.util.List;

public class DraftTeamResponse extends BaseResponse {
    /**
     * Despite its name, _data holds the player list; getPlayers and setPlayers read and write it.
     */
    private List<DraftPlayer> _data;
    private DraftTeam _draftTeam;

    public DraftTeamResponse(String version, String type, int code, String error) {
        super(version, type, code, error);
    }

    /**
     * Getter, DraftTeam
     *
     * @return DraftTeam
     */
    public DraftTeam getDraftTeam() {
        return this._draftTeam;
    }

    /**
     * Getter, List<DraftPlayer>
     *
     * @return List<DraftPlayer>
     */
    public List<DraftPlayer> getPlayers() {
        return this._data;
    }

    /**
     * Setter, DraftTeam
     *
     * @param nDraftTeam DraftTeam
     */
    public void setDraftTeam(DraftTeam nDraftTeam) {
        this._draftTeam = nDraftTeam;
    }

    /**
     * Setter, List<DraftPlayer>
     *
     * @param nPlayers List<DraftPlayer>
     */
    public void setPlayers(List<DraftPlayer> nPlayers) {
        this._data = nPlayers;
    }
}
