/*
 * Holds a team's id, name and image url as Gson reads them from id, name and team_image_url. Only
 * the default constructor exists, so all three start null. A team without an image keeps
 * getTeamImageUrl() null, which a caller loading the image must handle.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A salary-cap team the user may still enrol in a competition.
 */
public class ScAvailableTeam implements Serializable {

    private static final long serialVersionUID = -2619585702305226218L;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    @SerializedName("team_image_url")
    private String teamImageUrl;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTeamImageUrl() {
        return teamImageUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTeamImageUrl(String teamImageUrl) {
        this.teamImageUrl = teamImageUrl;
    }
}
