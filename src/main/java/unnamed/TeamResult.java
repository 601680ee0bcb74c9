/*
 * Extends ApiResult with an ScTeam and the PlayerModel list of its positions. Only the
 * three-argument success constructor sets them. The other constructors forward status, message and
 * error to ApiResult and leave both getters returning null.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.ui.common.viewmodel.PlayerModel;

import java.util.List;

/**
 * Result carrying a salary-cap team and the player models of its positions, both set on success
 * only.
 */
public class TeamResult extends ApiResult {
    private ScTeam team;
    private List<PlayerModel> positions;

    public TeamResult(int status) {
        super(status);
    }

    public TeamResult(int status, String message) {
        super(status, message);
    }

    public TeamResult(int status, String message, RfError error) {
        super(status, message, error);
    }

    /**
     * Both values are stored as given, so a null list stays null.
     */
    public TeamResult(int status, ScTeam team, List<PlayerModel> positions) {
        super(status);
        this.team = team;
        this.positions = positions;
    }

    public ScTeam getTeam() {
        return team;
    }

    public List<PlayerModel> getPositions() {
        return positions;
    }
}
