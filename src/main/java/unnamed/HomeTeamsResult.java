/*
 * Extends ApiResult with a HomeTeams payload. Status, message and error stay in the base class,
 * and the teams constructor is the only one that fills the payload.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.HomeTeams;

/**
 * Result of loading the user's teams for home; teams is set on success only.
 */
public class HomeTeamsResult extends ApiResult {
    private HomeTeams teams;

    public HomeTeamsResult(int status) {
        super(status);
    }

    public HomeTeamsResult(int status, String message) {
        super(status, message);
    }

    public HomeTeamsResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * Results built by the other constructors return null from getTeams.
     */
    public HomeTeamsResult(int status, HomeTeams teams) {
        super(status);
        this.teams = teams;
    }

    public HomeTeams getTeams() {
        return teams;
    }

    /**
     * The message to show when the teams could not be loaded.
     */
    public String getErrorMessage() {
        return getMessage();
    }
}
