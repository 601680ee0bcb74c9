/*
 * Pairs a game id with its home and away DraftMatchUpTeam; all three start null and are filled
 * only through the setters, since no constructor takes values.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;

public class DraftGame implements Serializable {

    private DraftMatchUpTeam away_team;
    private DraftMatchUpTeam home_team;
    private String id;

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
