/*
 * Carries an API status, optionally with a message or a competition. Only the
 * status-and-competition constructor sets the competition; the other constructors leave it null.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.CompetitionFromToken;

public class CompetitionTokenHolder extends ApiResult{

    private CompetitionFromToken competition;

    public CompetitionFromToken getCompetition() {
        return competition;
    }

    public CompetitionTokenHolder(int status) {
        super(status);
    }

    public CompetitionTokenHolder(int status, String message) {
        super(status, message);
    }

    public CompetitionTokenHolder(int status, CompetitionFromToken competition) {
        super(status);
        this.competition = competition;
    }
}
