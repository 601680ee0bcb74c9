/*
 * Pairs a draft virtual league with a partner configuration for a create-league call, using
 * snake_case field names.
 */
package com.tordavio.fantasy.domain.models.draft.requests;

import com.tordavio.fantasy.domain.models.PartnerConfigBody;
import com.tordavio.fantasy.domain.models.draft.DraftVirtualLeague;

public class DraftCreateLeagueRequest {
    private PartnerConfigBody user_partner_configuration;
    private DraftVirtualLeague virtual_league;

    /**
     * Only the league is set here, so user_partner_configuration stays null until
     * setUserPartnerConfiguration is called; DraftCreateTeamRequest, by contrast, takes both
     * values in its constructor.
     */
    public DraftCreateLeagueRequest(DraftVirtualLeague draftVirtualLeague) {
        this.setVirtualLeague(draftVirtualLeague);
    }

    public PartnerConfigBody getUserPartnerConfiguration() {
        return this.user_partner_configuration;
    }

    public DraftVirtualLeague getVirtualLeague() {
        return this.virtual_league;
    }

    public void setUserPartnerConfiguration(PartnerConfigBody user_partner_configuration) {
        this.user_partner_configuration = user_partner_configuration;
    }

    public void setVirtualLeague(DraftVirtualLeague virtual_league) {
        this.virtual_league = virtual_league;
    }
}
