/*
 * Pairs a draft virtual team with a partner configuration for a create-team call; the constructor
 * sets both, and the setters can replace either one later.
 */
package com.tordavio.fantasy.domain.models.draft.requests;

import com.tordavio.fantasy.domain.models.PartnerConfigBody;
import com.tordavio.fantasy.domain.models.draft.DraftVirtualTeam;

public class DraftCreateTeamRequest {
    private PartnerConfigBody user_partner_configuration;
    private DraftVirtualTeam virtual_team;

    /**
     * The team comes first and the configuration second; either may be null, since the setters
     * store whatever they are given without checks.
     */
    public DraftCreateTeamRequest(DraftVirtualTeam virtual_team, PartnerConfigBody body) {
        setVirtualTeam(virtual_team);
        setUserPartnerConfiguration(body);
    }

    public PartnerConfigBody getUserPartnerConfiguration() {
        return this.user_partner_configuration;
    }

    public DraftVirtualTeam getVirtualTeam() {
        return this.virtual_team;
    }

    public void setUserPartnerConfiguration(PartnerConfigBody user_partner_configuration) {
        this.user_partner_configuration = user_partner_configuration;
    }

    public void setVirtualTeam(DraftVirtualTeam virtual_team) {
        this.virtual_team = virtual_team;
    }
}
