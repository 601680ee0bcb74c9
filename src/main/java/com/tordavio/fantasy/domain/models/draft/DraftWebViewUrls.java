/*
 * Wraps a single league_resume string; the constructor stores it through the setter, which can
 * replace it later.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;

public class DraftWebViewUrls implements Serializable
{
    private String league_resume;

    public DraftWebViewUrls(String leagueResume)
    {
        setLeagueResume(leagueResume);
    }

    public String getLeagueResume()
    {
        return league_resume;
    }

    public void setLeagueResume(String league_resume)
    {
        this.league_resume = league_resume;
    }
}
