/*
 * Carries the league data and the league type for a competition. Gson fills the fields from keys
 * matching their names, and the enum maps the two JSON type strings to display labels.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CompetitionFromToken implements Serializable
{

    /**
     * The field names match the JSON keys "league_data" and "league_type" exactly, so renaming
     * them breaks parsing.
     */
    private LeagueData league_data;
    private LeagueType league_type;

    public LeagueData getLeagueData()
    {
        return league_data;
    }

    public LeagueType getLeagueType()
    {
        return league_type;
    }

    public void setLeagueData(LeagueData league_data)
    {
        this.league_data = league_data;
    }

    public void setLeagueType(LeagueType league_type)
    {
        this.league_type = league_type;
    }

    /**
     * The JSON value ("draft", "salary_cap") selects the constant; getType returns a separate
     * human-readable label, for example "Salary Cap".
     */
    public enum LeagueType
    {
        @SerializedName("draft")
        DRAFT("Draft"),
        @SerializedName("salary_cap")
        SALARY_CAP("Salary Cap");

        private final String league_type;

        LeagueType(String type)
        {
            this.league_type = type;
        }

        public String getType()
        {
            return league_type;
        }
    }
}
