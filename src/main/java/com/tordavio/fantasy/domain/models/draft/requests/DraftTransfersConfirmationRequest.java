/*
 * Holds the same team id and player in and out ids as DraftTransferConfirmationRequest, but is
 * created through newRequest. The private constructor makes that factory the only way in, and no
 * setters exist to change the values afterward.
 */
package com.tordavio.fantasy.domain.models.draft.requests;

import java.io.Serializable;

public class DraftTransfersConfirmationRequest implements Serializable {

    private String team_id;
    private String player_in_id;
    private String player_out_id;

    private DraftTransfersConfirmationRequest(String teamId, String playerInId, String playerOutId) {

        this.team_id = teamId;
        this.player_in_id = playerInId;
        this.player_out_id = playerOutId;
    }

    public static DraftTransfersConfirmationRequest newRequest(String teamId, String playerInId, String playerOutId) {
        return new DraftTransfersConfirmationRequest(teamId, playerInId, playerOutId);
    }
}
