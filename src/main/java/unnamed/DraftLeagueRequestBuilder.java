/*
 * Assembles a DraftCreateLeagueRequest step by step: createLeague makes the request, and the
 * team-attribute and partner-config setters then add optional parts to it, doing nothing until a
 * request exists.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.PartnerConfigBody;
import com.tordavio.fantasy.domain.models.draft.DraftVirtualLeague;
import com.tordavio.fantasy.domain.models.draft.requests.DraftCreateLeagueRequest;

import java.util.ArrayList;
import java.util.List;

public class DraftLeagueRequestBuilder {

    private DraftCreateLeagueRequest request;

    public void createLeague(String name, String displayName, boolean privateLeague, String avatar, String avatarId, String maxTeams, String leagueScoringId) {
        final DraftVirtualLeague virtualLeague = new DraftVirtualLeague(name, displayName, privateLeague, avatar, avatarId, maxTeams, leagueScoringId);
        request = new DraftCreateLeagueRequest(virtualLeague);
    }

    /**
     * Replaces any earlier team list with a new list holding only this one team, so repeated calls
     * keep just the last id and name.
     */
    public void addTeamAttributes(String id, String name) {
        if (request != null) {
            List<DraftVirtualLeague.DraftTeamAttributes> teamAttributes = new ArrayList<>();
            teamAttributes.add(new DraftVirtualLeague.DraftTeamAttributes(id, name));
            request.getVirtualLeague().setTeamsAttributes(teamAttributes);
        }
    }

    public void setPartnerConfig(boolean sponsored, boolean featured, boolean promoted) {
        if (request != null) {
            request.setUserPartnerConfiguration(new PartnerConfigBody(sponsored, featured, promoted));
        }
    }

    public DraftCreateLeagueRequest getRequest() {
        return request;
    }

    public void clearRequest() {
        this.request = null;
    }

    /**
     * Needs createLeague to have run first, because it reaches into request without the null check
     * the setters make.
     */
    public void clearOptionalSettings() {
        request.setUserPartnerConfiguration(null);
        request.getVirtualLeague().setTeamsAttributes(null);
    }
}
