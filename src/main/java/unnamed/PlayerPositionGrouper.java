/*
 * Reorders the player list in place into goalkeepers, defenders, midfielders and attackers,
 * keeping the original order within each group. The swapped player is placed first in its own
 * group. Any entry whose id equals swappedPlayerId is dropped, so the swapped player does not also
 * appear in its old place.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;

import java.util.ArrayList;
import java.util.List;

public class PlayerPositionGrouper {
   public static void groupByPosition(List<ScPlayer> players, ScPlayer swappedPlayer, String swappedPlayerId) {
      List<ScPlayer> goalKeepers = new ArrayList<>(1);
      List<ScPlayer> defenders = new ArrayList<>(5);
      List<ScPlayer> midfielders = new ArrayList<>(5);
      List<ScPlayer> attackers = new ArrayList<>(5);

      // swappedPlayer goes in before the loop so it leads its group; a position other than G, D, M
      // or A adds it nowhere.
      switch (swappedPlayer.getPosition()) {
         case G: {
            goalKeepers.add(swappedPlayer);
            break;
         }
         case D: {
            defenders.add(swappedPlayer);
            break;
         }
         case M: {
            midfielders.add(swappedPlayer);
            break;
         }
         case A: {
            attackers.add(swappedPlayer);
            break;
         }
      }

      for (BasePlayer player : players) {
         // equals is called on each player's id, so a player with a null id throws
         // NullPointerException.
         if (player.getPlayerId().equals(swappedPlayerId)) {
            continue;
         }

         switch (player.getPosition()) {
            case G: {
               goalKeepers.add((ScPlayer) player);
               break;
            }
            case D: {
               defenders.add((ScPlayer) player);
               break;
            }
            case M: {
               midfielders.add((ScPlayer) player);
               break;
            }
            case A: {
               attackers.add((ScPlayer) player);
               break;
            }
         }
      }

      // The caller's list is cleared and refilled, so it must be mutable, and anyone holding it
      // sees the new order.
      players.clear();

      players.addAll(goalKeepers);
      players.addAll(defenders);
      players.addAll(midfielders);
      players.addAll(attackers);

      goalKeepers.clear();
      defenders.clear();
      midfielders.clear();
      attackers.clear();
   }
}
