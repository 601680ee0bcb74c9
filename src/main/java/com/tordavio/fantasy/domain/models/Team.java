/*
 * Serves as both a Gson model and an ORMLite table row for a team, keyed by id. toString() returns
 * only the name, so anything that renders Team objects through toString shows team names. A team
 * with no name yields null.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A real team of a competition, as listed in the players index and the filters.
 */
@DatabaseTable
public class Team implements Serializable {

    private static final long serialVersionUID = -4790361025563874912L;

    @SerializedName("id")
    @DatabaseField(id = true, index = true)
    private String id;

    @SerializedName("name")
    @DatabaseField
    private String name;

    /**
     * ORMLite and Gson build rows through this constructor.
     */
    public Team() {
    }

    public Team(String id, String name) {
        setId(id);
        setName(name);
    }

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

    /**
     * Returns null when name is unset, and string concatenation then prints the text null.
     */
    @Override
    public String toString() {
        return name;
    }
}
