/*
 * Maps a position to the colour resource of its label background through one switch in
 * getBackgroundRes; backgroundRes, getColorRes and colorFor are aliases that return the same
 * value.
 */
package unnamed;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.domain.models.enums.PositionType;

/**
 * The colour of each position, as a colour resource for a label's background; an empty slot is
 * light blue.
 */
public final class PositionColors {

    private PositionColors() {
    }

    public static int getBackgroundRes(PositionType position) {
        // Checked before the switch, because switching on a null enum throws NullPointerException.
        if (position == null) {
            return R.color.light_blue;
        }
        switch (position) {
            case G:
                return R.color.goalkeeper;
            case D:
                return R.color.defense;
            case M:
                return R.color.midfielder;
            case A:
                return R.color.forward;
            // Any position outside G, D, M and A falls back to the same light blue as an empty
            // slot.
            default:
                return R.color.light_blue;
        }
    }

    public static int backgroundRes(PositionType position) {
        return getBackgroundRes(position);
    }

    public static int getColorRes(PositionType position) {
        return getBackgroundRes(position);
    }

    public static int colorFor(PositionType position) {
        return getBackgroundRes(position);
    }
}
