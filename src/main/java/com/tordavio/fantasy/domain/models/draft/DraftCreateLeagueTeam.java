/*
 * Holds the result of creating a draft team, which Gson fills from id, name, league_id,
 * league_name and is_first_team. It has no explicit constructor, so the default one leaves the
 * strings null and firstTeam false until Gson or the setters set them. The boolean follows the isX
 * getter form and is read through isFirstTeam().
 */
package com.tordavio.fantasy.domain.models.draft;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The team created together with (or inside) a draft league, as the create call returns it.
 */
public class DraftCreateLeagueTeam implements Serializable {

    private static final long serialVersionUID = 8450173360934051137L;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("league_id")
    private String leagueId;

    @SerializedName("league_name")
    private String leagueName;

    /**
     * A missing is_first_team key leaves this false.
     */
    @SerializedName("is_first_team")
    private boolean firstTeam;

    public String getId() {
        return id;
    }

    public String getLeagueId() {
        return leagueId;
    }

    public String getLeagueName() {
        return leagueName;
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

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }

    public void setName(String name) {
        this.name = name;
    }
}
