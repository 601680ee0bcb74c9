/*
 * Plain holder of a league's id and name, filled through setters after the no-argument
 * construction. Both fields stay null until set. Both are Strings, so the object can be written
 * with Java serialization.
 */
package unnamed;

import java.io.Serializable;

/**
 * A draft league as a list shows it: its id and name.
 */
public class DraftLeagueItem implements Serializable {

    private String leagueId;
    private String leagueName;

    public String getLeagueId() {
        return leagueId;
    }

    public void setLeagueId(String leagueId) {
        this.leagueId = leagueId;
    }

    public String getLeagueName() {
        return leagueName;
    }

    public void setLeagueName(String leagueName) {
        this.leagueName = leagueName;
    }
}
