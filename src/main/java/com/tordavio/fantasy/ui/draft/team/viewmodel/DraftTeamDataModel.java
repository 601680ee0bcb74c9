/*
 * Holds a DraftTeam and its list of PlayerModel items in final fields; the getters return the very
 * references given, so later changes to that list show through.
 */
package com.tordavio.fantasy.ui.draft.team.viewmodel;

import com.tordavio.fantasy.domain.models.draft.DraftTeam;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * What the draft team screens draw: the team (round, lineup state, results) and the player models
 * of its squad and bench.
 */
public class DraftTeamDataModel {

    private final DraftTeam team;
    private final List<PlayerModel> players;

    public DraftTeamDataModel(DraftTeam team, List<PlayerModel> players) {
        this.team = team;
        this.players = players;
    }

    public DraftTeam getTeam() {
        return team;
    }

    public List<PlayerModel> getPlayers() {
        return players;
    }
}
