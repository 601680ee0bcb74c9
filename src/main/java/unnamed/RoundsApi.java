/*
 * Hands each draft-round request straight to RoundsEndpoints with the same arguments and returns
 * its ApiCall untouched, so callers depend on this class rather than on the Retrofit interface.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.responses.DraftCurrentRoundResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftMatchUpResponse;

/**
 * Pass-through over RoundsEndpoints.
 */
public class RoundsApi {

    /**
     * Every method delegates here; the class keeps no state of its own between calls.
     */
    private final RoundsEndpoints api;

    public RoundsApi(RoundsEndpoints api) {
        this.api = api;
    }

    public ApiCall<DraftCurrentRoundResponse> getCurrentRound(String leagueId) {
        return api.getCurrentRound(leagueId);
    }

    public ApiCall<DraftMatchUpResponse> getMatchUp(String teamId, String roundId) {
        return api.getMatchUp(teamId, roundId);
    }

    public ApiCall<DraftCurrentRoundResponse> getRound(String leagueId, String roundNumber) {
        return api.getRound(leagueId, roundNumber);
    }

    public ApiCall<DraftMatchUpResponse> getGame(String leagueId, String gameId) {
        return api.getGame(leagueId, gameId);
    }
}
