/*
 * Describes one head-to-head fixture within a league: two detailed teams, the league and fixture
 * ids, a DraftTimeContext value and a provisory flag. Everything is set through setters, and a new
 * instance starts with null references and is_provisory false.
 */
package com.tordavio.fantasy.domain.models.draft;

import com.tordavio.fantasy.domain.models.enums.DraftTimeContext;

import java.io.Serializable;

public class DraftMatchUp implements Serializable {

    /**
     * A fixed serialVersionUID keeps Java-serialized instances readable after compatible class
     * edits; changing it makes previously serialized forms fail to deserialize.
     */
    private static final long serialVersionUID = -7553258971831312529L;

    private DraftTimeContext time_context;
    private DraftMatchUpDetailTeam home_team;
    private DraftMatchUpDetailTeam away_team;
    private String league_id;
    private String id;
    private boolean is_provisory;

    public DraftMatchUpDetailTeam getAwayTeam() {
        return away_team;
    }

    public DraftMatchUpDetailTeam getHomeTeam() {
        return home_team;
    }

    public String getId() {
        return id;
    }

    public String getLeagueId() {
        return league_id;
    }

    public DraftTimeContext getTimeContext() {
        return time_context;
    }

    public boolean isProvisory() {
        return is_provisory;
    }

    public void setAwayTeam(DraftMatchUpDetailTeam away_team) {
        this.away_team = away_team;
    }

    public void setHomeTeam(DraftMatchUpDetailTeam home_team) {
        this.home_team = home_team;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Named setIsProvisory to pair with the isProvisory getter for the is_provisory field.
     */
    public void setIsProvisory(boolean is_provisory) {
        this.is_provisory = is_provisory;
    }

    public void setLeagueId(String league_id) {
        this.league_id = league_id;
    }

    public void setTimeContext(DraftTimeContext time_context) {
        this.time_context = time_context;
    }
}
