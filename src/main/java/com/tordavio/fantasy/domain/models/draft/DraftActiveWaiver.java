/*
 * Holds one waiver pairing: an id with the player coming in and the player going out, all fixed at
 * construction since the class offers only getters.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;

public class DraftActiveWaiver implements Serializable {

    private String id;
    private DraftPlayer player_in;
    private DraftPlayer player_out;

    public DraftActiveWaiver(String id, DraftPlayer player_in, DraftPlayer player_out) {
        this.id = id;
        this.player_in = player_in;
        this.player_out = player_out;
    }

    public String getId() {
        return id;
    }

    public DraftPlayer getPlayerIn() {
        return player_in;
    }

    public DraftPlayer getPlayerOut() {
        return player_out;
    }

    /**
     * Leaves all three fields null, and nothing in this class sets them afterwards.
     */
    public DraftActiveWaiver() {
    }
}
