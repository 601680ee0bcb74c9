/*
 * Result of a competitions request: ApiResult keeps the status and any error message, and only the
 * third constructor sets the list.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.AvailableCompetition;

import java.util.List;

public class CompetitionsResult extends ApiResult {
    
    private List<AvailableCompetition> competitions;

    public CompetitionsResult(int result) {
        super(result);
    }

    public CompetitionsResult(int result, String errorMessage) {
        super(result, errorMessage);
    }

    public CompetitionsResult(int result, List<AvailableCompetition> competitions) {
        super(result);
        this.competitions = competitions;
    }

    /**
     * Null when either of the first two constructors was used.
     */
    public List<AvailableCompetition> getCompetitions() {
        return competitions;
    }
}
