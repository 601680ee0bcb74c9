/*
 * Works out a squad's formation and checks proposed position changes against draft competition
 * rules. buildTactic counts a lineup's players by position. isTransferValid moves one slot between
 * positions in a Tactic and hands the new counts to isSquadValid, which checks per-position ranges
 * and cross-position minimums. filterUnplayed separately picks out unplayed players other than a
 * given one.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.Tactic;
import com.tordavio.fantasy.domain.models.draft.DraftCompetitionRules;
import com.tordavio.fantasy.domain.models.draft.DraftPlayer;
import com.tordavio.fantasy.domain.models.draft.DraftSquadCrossPositionMinimums;
import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.domain.models.enums.TransfersModeType;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.ArrayList;
import java.util.List;

public class TacticHelper {

    /**
     * Example: one G, four D, four M and two A give Tactic(1, 4, 4, 2). A position outside these
     * four cases is not counted.
     */
    public static Tactic buildTactic(List<PlayerModel> lineup) {
        int goalKeepers = 0;
        int defenders = 0;
        int midfielders = 0;
        int forward = 0;

        for (PlayerModel player : lineup) {
            switch (player.getPosition()) {
                case G:
                    goalKeepers++;
                    break;
                case D:
                    defenders++;
                    break;
                case M:
                    midfielders++;
                    break;
                case A:
                    forward++;
                    break;
            }
        }

        return new Tactic(goalKeepers, defenders, midfielders, forward);
    }

    public static List<DraftPlayer> filterUnplayed(List<DraftPlayer> players, DraftPlayer player) {
        List<DraftPlayer> result = new ArrayList<>();
        for (DraftPlayer each : players) {
            // Keeps players who have not played, have an id, and whose id differs from the given
            // player's. When the given player's id is null, equals returns false, so every
            // unplayed player with an id is kept.
            if (!each.hasPlayed() && each.getPlayerId() != null && !each.getPlayerId().equals(player.getPlayerId())) {
                result.add(each);
            }
        }
        return result;
    }

    private static boolean isSquadValid(int goalKeepers, int defenders, int midfielders, int forward, DraftCompetitionRules competitionRules) {

        // Without rules, no squad counts as valid.
        if (competitionRules == null) {
            return false;
        }

        boolean isValid = true;

        // Each rule list holds an inclusive lower bound at index 0 and an inclusive upper bound at
        // index 1. With GK rules [1, 1], zero or two goalkeepers fail.
        if (goalKeepers < competitionRules.getSquadPositionRules().getGkRules().get(0) || goalKeepers > competitionRules.getSquadPositionRules().getGkRules().get(1)) {
            isValid = false;
        }
        if (defenders < competitionRules.getSquadPositionRules().getDfRules().get(0) || defenders > competitionRules.getSquadPositionRules().getDfRules().get(1)) {
            isValid = false;
        }
        if (midfielders < competitionRules.getSquadPositionRules().getMfRules().get(0) || midfielders > competitionRules.getSquadPositionRules().getMfRules().get(1)) {
            isValid = false;
        }
        if (forward < competitionRules.getSquadPositionRules().getFwRules().get(0) || forward > competitionRules.getSquadPositionRules().getFwRules().get(1)) {
            isValid = false;
        }

        List<DraftSquadCrossPositionMinimums> minimums = competitionRules.getSquadCrossPositionMinimums();
        // Every check still runs after a failure; the result is the conjunction of all of them.
        for (DraftSquadCrossPositionMinimums minimum : minimums) {
            int positionsTotal = 0;
            for (String position : minimum.getPositions()) {
                // Each position string must match a PositionType constant name, or valueOf throws
                // IllegalArgumentException. Example: positions [M, A] with minimum 5 and counts M
                // 4, A 2 total 6, which passes.
                switch (PositionType.valueOf(position)) {
                    case G:
                        positionsTotal += goalKeepers;
                        break;
                    case D:
                        positionsTotal += defenders;
                        break;
                    case M:
                        positionsTotal += midfielders;
                        break;
                    case A:
                        positionsTotal += forward;
                        break;
                }
            }
            if (positionsTotal < minimum.getMinimum()) {
                isValid = false;
            }
        }

        return isValid;
    }

    public static boolean isTransferValid(PositionType selectedPosition, PositionType targetPosition, DraftCompetitionRules competitionRules, Tactic tactic, TransfersModeType mode) {

        // In FROM_TEAM mode the two positions swap roles, so the target position loses a player
        // and the selected one gains one.
        if (mode == TransfersModeType.FROM_TEAM) {
            PositionType aux = selectedPosition;
            selectedPosition = targetPosition;
            targetPosition = aux;
        }

        int goalKeepers = tactic.getGk();
        int defenders = tactic.getDefenders();
        int midfielders = tactic.getMidfielders();
        int forward = tactic.getForwards();

        // Example: tactic 1-4-4-2 with selected D and target A becomes 1-3-4-3 before validation.
        // Equal positions cancel out and leave the counts unchanged.
        switch (selectedPosition) {
            case G:
                goalKeepers--;
                break;
            case D:
                defenders--;
                break;
            case M:
                midfielders--;
                break;
            case A:
                forward--;
                break;
        }

        switch (targetPosition) {
            case G:
                goalKeepers++;
                break;
            case D:
                defenders++;
                break;
            case M:
                midfielders++;
                break;
            case A:
                forward++;
                break;
        }

        return isSquadValid(goalKeepers, defenders, midfielders, forward, competitionRules);
    }

}
