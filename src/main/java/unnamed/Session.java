/*
 * Maps salary-cap players to list rows. mapPlayers chooses between keeping the input order and
 * grouping by position, and both paths go through addModel, which drops nulls and applies the
 * captaincy flags.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;
import com.tordavio.fantasy.ui.common.viewmodel.ScPlayerModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Turns the salary-cap players of a selection session into the rows the team and market lists
 * show.
 */
public class Session {

    private static final PositionType[] POSITIONS = {PositionType.G, PositionType.D, PositionType.M, PositionType.A};

    /**
     * One row per player, nulls skipped. keepOrder keeps the given order (a sorted market list);
     * otherwise the rows go goalkeepers, defenders, midfielders, forwards, the given order kept
     * inside each position and players without a position last. withCaptaincy carries the
     * captain and vice-captain marks over.
     */
    public List<PlayerModel> mapPlayers(List<ScPlayer> players, boolean keepOrder, boolean withCaptaincy) {
        List<PlayerModel> models = new ArrayList<>();
        if (players == null) {
            return models;
        }
        if (keepOrder) {
            for (ScPlayer player : players) {
                addModel(models, player, withCaptaincy);
            }
            return models;
        }
        // Makes one full pass over the list for each entry in POSITIONS, scanning in input order,
        // which keeps the order inside each position; example [M1, G1, M2, D1] gives G1, D1, M1,
        // M2.
        for (PositionType position : POSITIONS) {
            for (ScPlayer player : players) {
                if (player != null && player.getPosition() == position) {
                    addModel(models, player, withCaptaincy);
                }
            }
        }
        // This last pass picks up players whose position is null or not in POSITIONS, so no
        // non-null player is lost; isListedPosition keeps it from repeating rows the grouped
        // passes already added.
        for (ScPlayer player : players) {
            if (player != null && !isListedPosition(player.getPosition())) {
                addModel(models, player, withCaptaincy);
            }
        }
        return models;
    }

    private static void addModel(List<PlayerModel> models, ScPlayer player, boolean withCaptaincy) {
        if (player == null) {
            return;
        }
        // Both marks are false when withCaptaincy is false, whatever the player holds.
        models.add(new ScPlayerModel(player, player.getPosition(),
                withCaptaincy && player.isCaptain(), withCaptaincy && player.isSubCaptain()));
    }

    private static boolean isListedPosition(PositionType position) {
        for (PositionType listed : POSITIONS) {
            if (listed == position) {
                return true;
            }
        }
        return false;
    }
}
