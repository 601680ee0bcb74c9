/*
 * Holds a draft league owner's name and acronym, set through the constructor or the setters.
 * Unlike the Gson models beside it, its fields carry no @SerializedName, so any mapping from JSON
 * depends on the keys matching the field names name and acronym.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;

/**
 * A team owner of a draft league, as listed in the players index (filter by owner).
 */
public class DraftOwner implements Serializable {

    private static final long serialVersionUID = -1864317407729926535L;

    private String name;
    private String acronym;

    public DraftOwner() {
    }

    public DraftOwner(String name, String acronym) {
        setName(name);
        setAcronym(acronym);
    }

    public String getAcronym() {
        return acronym;
    }

    public String getName() {
        return name;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public void setName(String name) {
        this.name = name;
    }
}
