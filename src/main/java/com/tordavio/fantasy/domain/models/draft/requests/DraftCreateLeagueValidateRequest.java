/*
 * Wraps only a draft virtual league, with no partner configuration, for a league validation call;
 * the constructor stores the league through its setter.
 */
package com.tordavio.fantasy.domain.models.draft.requests;

import com.tordavio.fantasy.domain.models.draft.DraftVirtualLeague;

public class DraftCreateLeagueValidateRequest {
    private DraftVirtualLeague virtual_league;

    public DraftCreateLeagueValidateRequest(DraftVirtualLeague draftVirtualLeague) {
        this.setVirtualLeague(draftVirtualLeague);
    }

    public DraftVirtualLeague getVirtualLeague() {
        return this.virtual_league;
    }

    public void setVirtualLeague(DraftVirtualLeague virtual_league) {
        this.virtual_league = virtual_league;
    }
}
