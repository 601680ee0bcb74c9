/*
 * A country with its list of teams, stored by ORMLite in a table keyed by the country's alpha2
 * code. Only the code and the name are persisted; the team list lives only in memory and in Java
 * serialization.
 */
package com.tordavio.fantasy.domain.models;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Collection;
import java.util.List;

/**
 * Model which represent a group of {@link CountryTeam}s grouped by country.
 *
 */
@DatabaseTable
public class AccountTeams implements Serializable
{
    @DatabaseField(id = true)
    private String alpha2;
    @DatabaseField
    private String country_name;
    /**
     * Has no DatabaseField annotation, so ORMLite neither stores nor loads it, and a row read back
     * from the table leaves it null.
     */
    private List<CountryTeam> teams;

    /**
     * ORMLite needs a no-argument constructor to build rows it reads.
     */
    public AccountTeams()
    {
    }

    public String getAlpha2()
    {
        return alpha2;
    }

    public String getCountryName()
    {
        return country_name;
    }

    public List<CountryTeam> getTeams()
    {
        return teams;
    }

    public void setAlpha2(String alpha2)
    {
        this.alpha2 = alpha2;
    }

    public void setCountryName(String countryName)
    {
        this.country_name = countryName;
    }

    public void setTeams(List<CountryTeam> teams)
    {
        this.teams = teams;
    }

    /**
     * The name comes first and the id second, and the id becomes alpha2, so swapping the two
     * arguments silently corrupts the primary key.
     */
    public AccountTeams(String countryName, String countryId, List<CountryTeam> teams)
    {
        setAlpha2(countryId);
        setCountryName(countryName);
        setTeams(teams);
    }
}
