/*
 * Holds the teams to choose from and the id of the selected team. The selection is stored as an id
 * string rather than a Team, and nothing checks that it matches a team in the list.
 */
package com.tordavio.fantasy.domain.models.filters;

import com.tordavio.fantasy.domain.models.Team;

import java.io.Serializable;
import java.util.List;

public class TeamFilterModel implements Serializable {

    private String selectedTeamId;
    private List<Team> teams;

    public TeamFilterModel(List<Team> teams,
                           String selectedTeamId) {
        setSelectedTeamId(selectedTeamId);
        setTeams(teams);
    }

    public String getSelectedTeamId() {
        return selectedTeamId;
    }

    public List<Team> getTeams() {
        return teams;
    }

    public void setSelectedTeamId(String selectedTeamId) {
        this.selectedTeamId = selectedTeamId;
    }

    public void setTeams(List<Team> teams) {
        this.teams = teams;
    }
}
