/*
 * A result type that adds the team-selection model to the shared status and error fields. Failure
 * results use the status-only constructor.
 */
package unnamed;

import com.tordavio.fantasy.ui.common.viewmodel.TeamSelectionModel;

/**
 * Result of a salary-cap selection load: on success the players to choose from with the budget and
 * rule state of the team; on failure only the status and the errors set by ErrorHandler.
 */
public class ApiResponse2 extends ApiResult {
    private TeamSelectionModel teamSelection;

    /**
     * With this constructor the selection stays null, so callers check the status before reading
     * it.
     */
    public ApiResponse2(int status) {
        super(status);
    }

    public ApiResponse2(int status, TeamSelectionModel teamSelection) {
        super(status);
        this.teamSelection = teamSelection;
    }

    public TeamSelectionModel getTeamSelection() {
        return teamSelection;
    }
}
