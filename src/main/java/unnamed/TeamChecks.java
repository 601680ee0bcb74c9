/*
 * Holds two static predicates over UserTeam. The dialog check calls showsMyGameItem first, so its
 * cast to DraftUserTeam only runs after the instanceof and non-null game checks pass.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam;
import com.tordavio.fantasy.domain.models.competitions.UserTeam;

/**
 * Which navigation entries a team offers. Only a draft team with a game this round has a "my
 * game" entry; in the playoffs that game opens as a dialog over the current screen, otherwise as
 * its own screen.
 */
public final class TeamChecks {

    private TeamChecks() {
    }

    public static boolean showsMyGameItem(UserTeam team) {
        return team instanceof DraftUserTeam && ((DraftUserTeam) team).getGame() != null;
    }

    public static boolean opensMyGameAsDialog(UserTeam team) {
        // A null onPlayoffs counts as false through Boolean.TRUE.equals.
        return showsMyGameItem(team) && Boolean.TRUE.equals(((DraftUserTeam) team).getOnPlayoffs());
    }
}
