/*
 * Extends a matchup team with its player list and a lineup-validity flag.
 */
package com.tordavio.fantasy.domain.models.draft;

import com.tordavio.fantasy.ui.draft.matchup.viewmodel.DraftPlayerModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DraftMatchUpDetailTeam extends DraftMatchUpTeam implements Serializable {

    private static final long serialVersionUID = 6011752291205339005L;
    private List<DraftPlayerModel> players;
    private boolean valid_lineup;

    /**
     * Starting with an empty list means getPlayers is non-null until someone passes null to
     * setPlayers.
     */
    public DraftMatchUpDetailTeam() {
        setPlayers(new ArrayList<>());
    }

    public List<DraftPlayerModel> getPlayers() {
        return players;
    }

    public boolean isValidLineup() {
        return valid_lineup;
    }

    /**
     * Stores the caller's list itself, so the caller's later edits to it show here.
     */
    public void setPlayers(List<DraftPlayerModel> players) {
        this.players = players;
    }

    public void setValidLineup(boolean valid_lineup) {
        this.valid_lineup = valid_lineup;
    }
}
