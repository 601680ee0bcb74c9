/*
 * ArrayList of team names in the same order as the given teams, so a position picked from the name
 * list maps back to its Team through getTeam.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.Team;

import java.util.ArrayList;
import java.util.List;

public class TeamList extends ArrayList<String> {

    private List<Team> teams;

    public TeamList(List<Team> teams){
        this.teams = teams;
        for(Team team : teams)
            this.add(team.getName());
    }

    public Team getTeam(int position){
        return teams.get(position);
    }
}
