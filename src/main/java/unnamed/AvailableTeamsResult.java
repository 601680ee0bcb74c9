/*
 * Holds the outcome of an available-teams request: a result code with an optional message, or on
 * success the team list, the budget left and the teams limit.
 */
package unnamed;

import com.tordavio.fantasy.ui.salary_cap.create_team.viewmodel.ScAvailableTeamModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class AvailableTeamsResult extends ApiResult {

    /**
     * Stays null, with budgetLeft and teamsLimit at 0, unless the four-argument constructor is
     * used.
     */
    @Nullable
    private List<? extends ScAvailableTeamModel> availableTeams;
    private int budgetLeft;
    private int teamsLimit;

    @Nullable
    public final List<ScAvailableTeamModel> getAvailableTeams() {
        // Returns the stored list itself through an unchecked cast, so callers must handle null.
        return (List<ScAvailableTeamModel>) availableTeams;
    }

    public final int getBudgetLeft() {
        return this.budgetLeft;
    }

    public final int getTeamsLimit() {
        return this.teamsLimit;
    }

    public AvailableTeamsResult(int resultCode) {
        super(resultCode);
    }

    public AvailableTeamsResult(int resultCode, @NotNull String message) {
        super(resultCode, message);
        // Throws if message is null, after the ApiResult constructor has already run.
        Intrinsics.checkNotNullParameter(message, "message");
    }

    public AvailableTeamsResult(int resultCode, @NotNull List<? extends ScAvailableTeamModel> data, int budget, int teamsLimit) {
        super(resultCode);
        // A null list throws here, so the success constructor always leaves availableTeams
        // non-null.
        Intrinsics.checkNotNullParameter(data, "data");
        this.availableTeams = data;
        this.budgetLeft = budget;
        this.teamsLimit = teamsLimit;
    }
}
