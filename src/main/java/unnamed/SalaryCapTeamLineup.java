/*
 * Extends a team result with a salary-cap lineup split into starters, substitutes and reserves,
 * any of which may be null. The status-only constructor leaves the team, positions and all three
 * lists unset. The full constructor passes team and positions to the parent and keeps the three
 * lists itself.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class SalaryCapTeamLineup extends TeamResult {
    @Nullable
    private List<? extends ScPlayer> starters;
    @Nullable
    private List<? extends ScPlayer> substitutes;
    @Nullable
    private List<? extends ScPlayer> reserves;

    public SalaryCapTeamLineup(int status) {
        super(status);
    }

    /**
     * The unchecked cast only narrows the wildcard type without copying, so callers receive the
     * stored list itself.
     */
    @Nullable
    public final List<ScPlayer> getSubstitutes() {
        return (List<ScPlayer>) this.substitutes;
    }

    @Nullable
    public final List<ScPlayer> getReserves() {
        return (List<ScPlayer>) this.reserves;
    }

    public SalaryCapTeamLineup(int status, @Nullable ScTeam team, @Nullable List<? extends PlayerModel> positions, @Nullable List<? extends ScPlayer> starters, @Nullable List<? extends ScPlayer> substitutes, @Nullable List<? extends ScPlayer> reserves) {
        super(status, team, (List) positions);
        this.starters = starters;
        this.substitutes = substitutes;
        this.reserves = reserves;
    }

    @Nullable
    public final List<ScPlayer> getStarters() {
        return (List<ScPlayer>) this.starters;
    }
}
