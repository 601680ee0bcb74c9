/*
 * Works out formations from player positions. findMatchingTactic counts defenders, midfielders and
 * forwards, ignoring goalkeepers, and returns the first valid tactic with exactly those counts, or
 * null. findReplacements lists the players who could swap with a given one so that the resulting
 * counts still equal some valid tactic, checked by isValidSwap against the current tactic.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.Tactic;
import com.tordavio.fantasy.domain.models.ValidTactic;
import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;

import java.util.ArrayList;
import java.util.List;

public class TacticUtils {
   public static ValidTactic findMatchingTactic(List<ScPlayer> players, List<ValidTactic> tactics) {
      int dfs = 0, mfs = 0, fwds = 0;

      for (BasePlayer player : players) {
         ScPlayer scPlayer = (ScPlayer) player;

         switch (scPlayer.getPosition()) {
            case D: {
               dfs++;
               break;
            }
            case M: {
               mfs++;
               break;
            }
            case A: {
               fwds++;
               break;
            }
         }
      }

      for (ValidTactic tactic : tactics) {
         // The first tactic in list order wins, and null means no tactic matches.
         if (tactic.getTactic().getDefenders() == dfs && tactic.getTactic().getMidfielders() == mfs && tactic.getTactic().getForwards() == fwds) {
            return tactic;
         }
      }

      return null;
   }

   public static List<ScPlayer> findReplacements(List<ScPlayer> players, ScPlayer player,
                                                 List<ValidTactic> validTactics, Tactic currentTactic, boolean onlyBench) {
      int playersCount = players.size();
      boolean playerIsGk = player.getPosition() == PositionType.G;

      List<ScPlayer> candidates = new ArrayList<>();

      for (int i=0;i<playersCount;i++) {
         // Red-carded players never qualify. With onlyBench false every other player is
         // considered; with onlyBench true only players who are not benched, or are waiting for a
         // match, are considered.
         if ( (!onlyBench || (!players.get(i).isBenched() || players.get(i).isWaitingForMatch())) && !players.get(i).isRedCarded()) {
            // When the given player is a goalkeeper, the first eligible goalkeeper is added and
            // the scan stops, so no later players are checked.
            if (players.get(i).getPosition() == PositionType.G && playerIsGk) {
               candidates.add(players.get(i));
               break;
            }
            else {
               // The player leaving the field is passed first: if the given player is benched the
               // candidate leaves, otherwise the given player does. For example, replacing a
               // starting defender with a midfielder under 4-4-2 needs 3-5-2 among the valid
               // tactics.
               if (player.isBenched()) {
                  if (isValidSwap(currentTactic, players.get(i), player, validTactics)) {
                     candidates.add(players.get(i));
                  }
               }
               else {
                  if (isValidSwap(currentTactic, player, players.get(i), validTactics)) {
                     candidates.add(players.get(i));
                  }
               }
            }
         }
      }

      return candidates;
   }

   private static boolean isValidSwap(Tactic currentTactic, ScPlayer player, ScPlayer swapPlayer, List<ValidTactic> validTactics) {
      // Starts from the current counts, takes one off for the leaving player's position and adds
      // one for the incoming player's; goalkeepers change no count.
      int dfs = currentTactic.getDefenders(), mfs = currentTactic.getMidfielders(), fwds = currentTactic.getForwards();

      if (player.getPosition() == PositionType.D) {
         dfs--;
      }
      else if (player.getPosition() == PositionType.M) {
         mfs--;
      }
      else if (player.getPosition() == PositionType.A) {
         fwds--;
      }

      if (swapPlayer.getPosition() == PositionType.D) {
         dfs++;
      }
      else if (swapPlayer.getPosition() == PositionType.M) {
         mfs++;
      }
      else if (swapPlayer.getPosition() == PositionType.A) {
         fwds++;
      }

      // The swap is valid when at least one tactic matches the new counts.
      int validCandidates = 0;

      for (ValidTactic tactic : validTactics) {
         if (tactic.getTactic().getDefenders() == dfs && tactic.getTactic().getMidfielders() == mfs && tactic.getTactic().getForwards() == fwds) {
            validCandidates++;
         }
      }

      return validCandidates > 0;
   }
}
