/*
 * Describes a draft league to be created: its name, season, league type, playoff flag, draft date,
 * trade timeout, veto count and a list of name and acronym pairs for its teams. The constructor
 * sets every field except the team list, which stays null until setTeamsAttributes is called. The
 * nested DraftTeamAttributes holds one team's name and acronym.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;
import java.util.List;

public class DraftVirtualLeague implements Serializable
{
    private String name;
    private String season_id;
    private String league_type;
    private boolean playoffs;
    /**
     * Null after construction; callers must call setTeamsAttributes before they read it.
     */
    private List<DraftTeamAttributes> teams_attributes;
    private String draft_date;
    /**
     * The trade settings are stored as strings, so any conversion from the values in
     * DraftTradesOptions takes place before they reach this class.
     */
    private String trades_timeout;
    private String trades_veto_count;

    /**
     * The arguments do not follow the field order (leagueType comes first and name fourth), and
     * six of them are Strings, so mixing up their order still compiles and stores values in the
     * wrong fields.
     */
    public DraftVirtualLeague(String leagueType, String seasonId, boolean playoffs, String name, String draftDate, String tradesTimeout, String tradesVetoCount)
    {
        setLeagueType(leagueType);
        setSeasonId(seasonId);
        setPlayoffs(playoffs);
        setName(name);
        setDraftDate(draftDate);
        setTradesTimeout(tradesTimeout);
        setTradesVetoCount(tradesVetoCount);
    }

    public String getDraftDate()
    {
        return draft_date;
    }

    public String getLeagueType()
    {
        return league_type;
    }

    public String getName()
    {
        return name;
    }

    public boolean getPlayoffs()
    {
        return playoffs;
    }

    public String getSeasonId()
    {
        return season_id;
    }

    /**
     * Returns the stored list reference itself, or null if it has never been set.
     */
    public List<DraftTeamAttributes> getTeamsAttributes()
    {
        return teams_attributes;
    }

    public String getTradesTimeout()
    {
        return trades_timeout;
    }

    public String getTradesVetoCount()
    {
        return trades_veto_count;
    }

    public void setDraftDate(String draft_date)
    {
        this.draft_date = draft_date;
    }

    public void setLeagueType(String league_type)
    {
        this.league_type = league_type;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPlayoffs(boolean playoffs)
    {
        this.playoffs = playoffs;
    }

    public void setSeasonId(String season_id)
    {
        this.season_id = season_id;
    }

    public void setTeamsAttributes(List<DraftTeamAttributes> teams_attributes)
    {
        this.teams_attributes = teams_attributes;
    }

    public void setTradesTimeout(String trades_timeout)
    {
        this.trades_timeout = trades_timeout;
    }

    public void setTradesVetoCount(String trades_veto_count)
    {
        this.trades_veto_count = trades_veto_count;
    }

    /**
     * A static nested class, so it needs no enclosing league instance; its constructor assigns
     * both fields through their setters.
     */
    public static class DraftTeamAttributes implements Serializable
    {
        private String name;
        private String acronym;

        public DraftTeamAttributes(String name, String acronym)
        {
            setName(name);
            setAcronym(acronym);
        }

        public String getAcronym()
        {
            return acronym;
        }

        public String getName()
        {
            return name;
        }

        public void setAcronym(String acronym)
        {
            this.acronym = acronym;
        }

        public void setName(String name)
        {
            this.name = name;
        }
    }
}
