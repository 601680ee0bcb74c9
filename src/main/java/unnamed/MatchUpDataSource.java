/*
 * Wraps four RoundsApi calls, each run with execute() on the calling thread, so every method waits
 * for its request and passes IOException to the caller. Each method returns the response body; the
 * round methods unwrap the round from it. getMatchUp also runs the players through
 * BasePlayer.process with gson before returning.
 */
package unnamed;

import com.google.gson.Gson;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.draft.DraftRound;
import com.tordavio.fantasy.domain.models.draft.responses.DraftCurrentRoundResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftMatchUpResponse;

import java.io.IOException;

/**
 * Reads a draft team's match-ups: the league's current round and the match-up of a round, whose
 * players get their opponents model built.
 */
public class MatchUpDataSource {

    private final RoundsApi api;
    /**
     * Used only to process the match-up's players.
     */
    private final Gson gson;

    public MatchUpDataSource(RoundsApi api, Gson gson) {
        this.api = api;
        this.gson = gson;
    }

    /**
     * Null when the server sends no round.
     */
    public DraftRound getCurrentRound(String leagueId) throws IOException {
        DraftCurrentRoundResponse response = api.getCurrentRound(leagueId).execute().body();
        return response != null ? response.getDraftRound() : null;
    }

    /**
     * A null roundId reads the current round's match-up; the players are tagged with seasonId.
     */
    public DraftMatchUpResponse getMatchUp(String teamId, String roundId, String seasonId) throws IOException {
        DraftMatchUpResponse response = api.getMatchUp(teamId, roundId).execute().body();
        // A null body or a null player list is returned as it is, without processing.
        if (response != null && response.getPlayers() != null) {
            BasePlayer.process(gson, response.getPlayers(), seasonId);
        }
        return response;
    }

    /**
     * A round of the league by its number; null when the server sends none.
     */
    public DraftRound getRound(String leagueId, String roundNumber) throws IOException {
        DraftCurrentRoundResponse response = api.getRound(leagueId, roundNumber).execute().body();
        return response != null ? response.getDraftRound() : null;
    }

    public DraftMatchUpResponse getGame(String leagueId, String gameId) throws IOException {
        // The body is returned as it is; unlike in getMatchUp, its players are not processed.
        return api.getGame(leagueId, gameId).execute().body();
    }
}
