/*
 * Bundles a league id with a team name and acronym; the constructor stores all three through the
 * setters, and the accessors read and write the fields directly.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;

public class DraftVirtualTeam implements Serializable
{
    private String league_id;
    private String name;
    private String acronym;

    /**
     * All three parameters are Strings, so swapping leagueId, name and acronym compiles without
     * error.
     */
    public DraftVirtualTeam(String leagueId, String name, String acronym)
    {
        setLeagueId(leagueId);
        setName(name);
        setAcronym(acronym);
    }

    public String getAcronym()
    {
        return acronym;
    }


    public String getLeagueId()
    {
        return league_id;
    }

    public String getName()
    {
        return name;
    }

    public void setAcronym(String acronym)
    {
        this.acronym = acronym;
    }

    public void setLeagueId(String league_id)
    {
        this.league_id = league_id;
    }

    public void setName(String name)
    {
        this.name = name;
    }
}
