package com.tordavio.fantasy.domain.models.draft.requests;

import java.io.Serializable;

/**
 * Identifies a substitution by player ids. Accessor names drop the "_id" suffix while the fields
 * keep it.
 */
public class DraftPlayerSubsRequest implements Serializable {
    private String player_in_id;
    private String player_out_id;

    /**
     * Getter, PlayerIn
     *
     * @return String
     */
    public String getPlayerIn() {
        // Returns the id of the player coming in, not a player object.
        return this.player_in_id;
    }

    /**
     * Getter, PlayerOut
     *
     * @return String
     */
    public String getPlayerOut() {
        // Returns the id of the player going out.
        return this.player_out_id;
    }

    /**
     * Setter, PlayerIn
     *
     * @param playerIn
     */
    public void setPlayerIn(String playerIn) {
        this.player_in_id = playerIn;
    }

    /**
     * Setter, PlayerOut
     *
     * @param playerOut
     */
    public void setPlayerOut(String playerOut) {
        this.player_out_id = playerOut;
    }
}
