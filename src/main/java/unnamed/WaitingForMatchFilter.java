/*
 * Player table adapter whose isPlayerHidden is true only for a player waiting for a match, while
 * hideWaitingPlayers is set and statistics are shown by ROUND. Instances come only from
 * Builder.build, since the constructor is private.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.enums.StatShowByKey;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

public class WaitingForMatchFilter extends PlayerTableAdapter {
    @Override
    protected boolean isPlayerHidden(PlayerModel playerModel) {
        return hideWaitingPlayers && playerModel.getPlayer().isWaitingForMatch() && statShowBy == StatShowByKey.ROUND;
    }

    private WaitingForMatchFilter(Builder builder) {
        super(builder);
    }

    public static class Builder extends PlayerTableAdapter.Builder<Builder> {

        @Override
        public WaitingForMatchFilter build() {
            return new WaitingForMatchFilter(this);
        }
    }
}
