/*
 * Holds a team id and the ids of the incoming and outgoing players for a transfer confirmation.
 * The constructor is private, so newRequestWith is the only way to build one, and no getters or
 * setters are declared.
 */
package com.tordavio.fantasy.domain.models.draft.requests;

import java.io.Serializable;

public class DraftTransferConfirmationRequest implements Serializable {


    private String team_id;
    private String player_in_id;
    private String player_out_id;

    private DraftTransferConfirmationRequest(String teamId, String playerInId, String playerOutId) {

        this.team_id = teamId;
        this.player_in_id = playerInId;
        this.player_out_id = playerOutId;
    }

    public static DraftTransferConfirmationRequest newRequestWith(String teamId, String playerInId, String playerOutId) {
        return new DraftTransferConfirmationRequest(teamId, playerInId, playerOutId);
    }

}
