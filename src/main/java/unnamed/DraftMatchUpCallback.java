/*
 * Callbacks for one team's draft time changing and for a two-team match-up changing, each with its
 * time context.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftMatchUpDetailTeam;
import com.tordavio.fantasy.domain.models.enums.DraftTimeContext;

public interface DraftMatchUpCallback {

    void onTeamTimeChanged(DraftMatchUpDetailTeam team, DraftTimeContext context);
    void onMatchUpChanged(DraftMatchUpDetailTeam firstTeam, DraftMatchUpDetailTeam secondTeam, DraftTimeContext context);
}
