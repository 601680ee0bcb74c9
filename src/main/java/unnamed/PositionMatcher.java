/*
 * Two tests for whether a line-up slot belongs to a position: one checks the player placed in it,
 * the other checks the slot itself.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.enums.PositionType;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

/**
 * Which players of a line-up belong to a position.
 */
public final class PositionMatcher {

    private PositionMatcher() {
    }

    /**
     * True for a filled slot whose player plays the position.
     */
    public static boolean matchesPosition(PlayerModel model, PositionType position) {
        // Order matters: empty slots fail before getPlayer is dereferenced.
        return !model.isEmpty() && model.getPlayer() != null && model.getPlayer().getPosition() == position;
    }

    /**
     * True for a slot of the position, filled or not.
     */
    public static boolean matchesPositionModel(PlayerModel model, PositionType position) {
        // Compares the slot's own position, so empty slots match too; the model itself must not be
        // null.
        return model.getPosition() == position;
    }
}
