/*
 * Bundles a competition's squad limits: league and team size caps, per-position rules, and a list
 * of minimums that each span several positions. The constructor routes every argument through its
 * public setter, and the getters hand back exactly what was stored.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;
import java.util.List;

public class DraftCompetitionRules implements Serializable {

    private int max_teams_per_league;
    private int max_players_per_team;
    private DraftSquadPositionRules squad_position_rules;
    /**
     * Kept as the same list object the caller passed, so later changes to that list show through
     * getSquadCrossPositionMinimums; a null argument is stored as is.
     */
    private List<DraftSquadCrossPositionMinimums> squad_cross_position_minimums;

    public DraftCompetitionRules(int maxTeamsPerLeague,
                                 int maxPlayersPerTeam,
                                 DraftSquadPositionRules rules,
                                 List<DraftSquadCrossPositionMinimums> squadCrossPositionMinimums) {

        // No value is range-checked here, so zero or negative caps are accepted unchanged.
        setMaxTeamsPerLeague(maxTeamsPerLeague);
        setMaxPlayersPerTeam(maxPlayersPerTeam);
        setSquadPositionRules(rules);
        setSquadCrossPositionMinimums(squadCrossPositionMinimums);
    }

    public int getMaxPlayersPerTeam() {
        return max_players_per_team;
    }

    public int getMaxTeamsPerLeague() {
        return max_teams_per_league;
    }

    public List<DraftSquadCrossPositionMinimums> getSquadCrossPositionMinimums() {
        return squad_cross_position_minimums;
    }

    public DraftSquadPositionRules getSquadPositionRules() {
        return squad_position_rules;
    }

    public void setMaxPlayersPerTeam(int max_players_per_team) {
        this.max_players_per_team = max_players_per_team;
    }

    public void setMaxTeamsPerLeague(int max_teams_per_league) {
        this.max_teams_per_league = max_teams_per_league;
    }

    public void setSquadCrossPositionMinimums(List<DraftSquadCrossPositionMinimums> squad_cross_position_minimums) {
        this.squad_cross_position_minimums = squad_cross_position_minimums;
    }

    public void setSquadPositionRules(DraftSquadPositionRules squad_position_rules) {
        this.squad_position_rules = squad_position_rules;
    }
}
