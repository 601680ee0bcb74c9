/*
 * Holds the id and name that Gson reads for a league's organiser. Both stay null until Gson or the
 * setters fill them, since only the default constructor exists.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The user who runs a private league.
 */
public class LeaderBoardsCommissionaire implements Serializable {

    private static final long serialVersionUID = 1937703950288473702L;

    @SerializedName("id")
    private String id;

    @SerializedName("name")
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
