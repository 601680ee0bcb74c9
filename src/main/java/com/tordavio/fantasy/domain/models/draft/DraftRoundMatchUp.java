/*
 * Ties a matchup id to its home and away teams, the element type of a round's games list.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;

public class DraftRoundMatchUp implements Serializable {

    private static final long serialVersionUID = 2794155117796399206L;
    private DraftMatchUpTeam away_team;
    private DraftMatchUpTeam home_team;
    private String id;

    /**
     * Parameters run id, home, away while the fields are declared away first; both teams share one
     * type, so swapped arguments compile and silently swap sides.
     */
    public DraftRoundMatchUp(String id, DraftMatchUpTeam homeTeam, DraftMatchUpTeam awayTeam) {
        setId(id);
        setHomeTeam(homeTeam);
        setAwayTeam(awayTeam);
    }

    public DraftMatchUpTeam getAwayTeam() {
        return away_team;
    }

    public DraftMatchUpTeam getHomeTeam() {
        return home_team;
    }

    public String getId() {
        return id;
    }

    public void setAwayTeam(DraftMatchUpTeam away_team) {
        this.away_team = away_team;
    }

    public void setHomeTeam(DraftMatchUpTeam home_team) {
        this.home_team = home_team;
    }

    public void setId(String id) {
        this.id = id;
    }
}
