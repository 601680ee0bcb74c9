/*
 * Holds the salary-cap create result, filled by Gson from id, name, league_id and is_first_team.
 * With only the default constructor, the strings start null and firstTeam starts false. A response
 * without league_id therefore leaves getLeagueId() null.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The salary-cap team the create call returns: its id, name, the league it joined (when one was
 * created with it) and whether it is the user's first team.
 */
public class CreatedTeam implements Serializable {

    private static final long serialVersionUID = -6900497046158311212L;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("league_id")
    private String leagueId;

    /**
     * A missing is_first_team key reads as false, the same as an explicit false.
     */
    @SerializedName("is_first_team")
    private boolean firstTeam;

    public String getId() {
        return id;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getName() {
        return name;
    }

    public boolean isFirstTeam() {
        return firstTeam;
    }

    public void setFirstTeam(boolean firstTeam) {
        this.firstTeam = firstTeam;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public void setName(String name) {
        this.name = name;
    }
}
