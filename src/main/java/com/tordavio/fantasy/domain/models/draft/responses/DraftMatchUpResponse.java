package com.tordavio.fantasy.domain.models.draft.responses;

import com.tordavio.fantasy.domain.models.draft.DraftMatchUp;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

import java.util.List;

/**
 * Match-up response. Players sit beside data rather than inside the match-up object.
 */
public class DraftMatchUpResponse extends BaseResponse {

    private DraftMatchUp data;
    private List<DraftPlayer> players;

    /**
     * Getter, DraftMatchUp.
     *
     * @return DraftMatchUp
     */
    public DraftMatchUp getDraftMatchUp() {
        // Returns the field named data; the setter keeps the name setData.
        return this.data;
    }

    /**
     * Getter, DraftPlayer, participants.
     *
     * @return List<DraftPlayer>
     */
    public List<DraftPlayer> getPlayers() {
        // Returns the stored list itself, or null if it was never set.
        return this.players;
    }

    /**
     * Setter.
     *
     * @param matchUp DraftMatchUp, represents the matchUp.
     */
    public void setData(DraftMatchUp matchUp) {
        this.data = matchUp;
    }

    /**
     * Setter, participants.
     *
     * @param nParticipants List<DraftPlayer>, represents the participants of the match.
     */
    public void setPlayers(List<DraftPlayer> nParticipants) {
        // Stores the given list as is; later changes to it show through getPlayers.
        this.players = nParticipants;
    }
}
