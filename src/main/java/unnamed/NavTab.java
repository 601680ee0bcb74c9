/*
 * Enum of navigation tabs, each carrying a fixed non-null view-name string that getViewName
 * returns for use as an identifier.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public enum NavTab {
    HOME_VIEW("home_view"),
    SC_TEAM_VIEW("sc_team_view"),
    SC_LEAGUES_INDEX("sc_leagues_index"),
    /**
     * The view names are fixed strings, not derived from the constant names: SC_LEAGUES_SHOW maps
     * to sc_league_show.
     */
    SC_LEAGUES_SHOW("sc_league_show");

    @NotNull
    private final String viewName;

    NavTab(String viewName) {
        this.viewName = viewName;
    }

    @NotNull
    public final String getViewName() {
        return this.viewName;
    }
}
