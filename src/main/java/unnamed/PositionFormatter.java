/*
 * Turns a position into its localized short code and a captain flag into its badge text, looking
 * each text up by a fixed key through the given StringProvider. Each kind has one real
 * implementation, format, and the other static methods pass their arguments to it unchanged, so
 * changing a key or a fallback in format changes every alias.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.enums.PositionType;

/**
 * Player labels in the user's language: the position code shown on a player (the same text as the
 * position filters) and the captain or vice-captain badge.
 */
public final class PositionFormatter {

    private PositionFormatter() {
    }

    /**
     * Empty for an empty slot.
     */
    public static String format(PositionType position, StringProvider strings) {
        // Handled before the switch, because switching on a null enum throws; no string is looked
        // up for an empty slot.
        if (position == null) {
            return "";
        }
        switch (position) {
            case G:
                return strings.getString("gk_position_toolbar_label");
            case D:
                return strings.getString("df_position_toolbar_label");
            case M:
                return strings.getString("mf_position_toolbar_label");
            case A:
                return strings.getString("fw_position_toolbar_label");
            // Positions other than G, D, M and A also give an empty label instead of a lookup.
            default:
                return "";
        }
    }

    public static String formatPosition(PositionType position, StringProvider strings) {
        return format(position, strings);
    }

    public static String getPositionShortName(PositionType position, StringProvider strings) {
        return format(position, strings);
    }

    public static String convertToCurrentLanguangePositionName(PositionType position, StringProvider strings) {
        return format(position, strings);
    }

    /**
     * The captain's badge, or the vice-captain's when isCaptain is false.
     */
    public static String format(boolean isCaptain, StringProvider strings) {
        // True picks the captain key and false the vice-captain key; there is no third value for a
        // player who is neither.
        return strings.getString(isCaptain ? "player_captain_badge_label" : "player_subcaptain_badge_label");
    }

    public static String formatRank(boolean isCaptain, StringProvider strings) {
        return format(isCaptain, strings);
    }

    public static String getCaptainLabel(boolean isCaptain, StringProvider strings) {
        return format(isCaptain, strings);
    }
}
