/*
 * Holds a prizes URL and a league settings menu item, exposed through getters only, with no
 * setters or constructor arguments.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import java.io.Serializable;

public class LeaderBoardDetailWebviews implements Serializable {
    private String prizes_url;
    private WebviewMenuItem league_settings;

    public WebviewMenuItem getLeagueSettings(){
        return league_settings;
    }

    public String getPrizesUrl(){
        return prizes_url;
    }
}
