/*
 * Serves both as a Gson model and as an ORMLite table row for a club, with id as the primary key
 * and country indexed for lookups by country code. The three-argument constructor fills the fields
 * through the setters. The empty one leaves them null for the libraries to set afterwards.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A club the user can pick as favourite, stored with the alpha2 code of its country so that
 * AppConfig can list the clubs of one country.
 */
@DatabaseTable
public class CountryTeam implements Serializable {

    /**
     * A fixed value keeps instances written with Java serialization readable for as long as this
     * number stays the same.
     */
    private static final long serialVersionUID = 2731986456621438193L;

    @SerializedName("id")
    @DatabaseField(id = true, index = true)
    private String id;

    @SerializedName("name")
    @DatabaseField
    private String name;

    /**
     * Indexed so that queries filtering on the country code can use the index instead of reading
     * every row.
     */
    @SerializedName("country")
    @DatabaseField(index = true)
    private String country;

    /**
     * ORMLite and Gson build rows through this constructor.
     */
    public CountryTeam() {
    }

    public CountryTeam(String id, String name, String country) {
        setId(id);
        setName(name);
        setCountry(country);
    }

    public String getCountry() {
        return country;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
