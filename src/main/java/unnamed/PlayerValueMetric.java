package unnamed;

import com.tordavio.fantasy.ui.common.viewmodel.ScPlayerModel;

/**
 * Shows the player's transfer value, falling back to the player's value when no transfer value is set.
 **/
public class PlayerValueMetric extends PlayerTableAdapter {

    public static class PlayerValueBuilder extends Builder<PlayerValueBuilder> {

        @Override
        public PlayerValueMetric build() {
            return new PlayerValueMetric(this);
        }
    }

    private PlayerValueMetric(PlayerValueBuilder builder) {
        super(builder);
    }

    @Override
    protected Double getStatValue (ScPlayerModel player) {
        // A non-null transfer value takes precedence; the player's value is returned only when the
        // transfer value is null.
        return player.getPlayer().getTransferValue() == null ? player.getPlayer().getValue() : player.getPlayer().getTransferValue();
    }
}
