/*
 * Maps each screen key to the lowercase string read back through getValue. SC_LEAGUES_INDEX is the
 * only key.
 */
package unnamed;

/**
 * Screens whose opening from within another screen is counted as an interaction.
 */
public enum ScreenKey {
    SC_LEAGUES_INDEX("sc_leagues_index");

    private final String value;

    ScreenKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
