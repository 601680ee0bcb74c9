/*
 * Static predicates that cast a UserTeam to DraftUserTeam and test its playoff flags.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.competitions.DraftUserTeam;
import com.tordavio.fantasy.domain.models.competitions.UserTeam;

public class DraftTeamFilters {
	/**
	 * False only when the team is both eliminated and on playoffs. A UserTeam that is not a
	 * DraftUserTeam throws ClassCastException.
	 */
	public static boolean isStillInContention(UserTeam item){
		DraftUserTeam draftUserTeam = (DraftUserTeam) item;
		return !draftUserTeam.getTeamEliminated() || !draftUserTeam.getOnPlayoffs();
	}

	public static boolean isOnPlayoffsWithoutGame(UserTeam item){
		DraftUserTeam draftUserTeam = (DraftUserTeam) item;
		return draftUserTeam.getOnPlayoffs() && draftUserTeam.getGame() == null;
	}
}
