/*
 * Retrofit interface for a draft league's rounds and games under the v8 draft_leagues path. Each
 * method returns an ApiCall built by RxCallAdapterFactory, with league, team, round and game ids
 * placed in the path or the query.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.responses.DraftCurrentRoundResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftMatchUpResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Rounds of a draft league: the current round and a team's match-up in a round.
 */
public interface RoundsEndpoints {

    @ApiEndpoint
    @GET("/game/soccer/draft_leagues/v8/leagues/{league_id}/current_round")
    ApiCall<DraftCurrentRoundResponse> getCurrentRound(@Path("league_id") String leagueId);

    /**
     * A null round asks for the current one.
     */
    @ApiEndpoint
    @GET("/game/soccer/draft_leagues/v8/teams/{team_id}/matchups")
    ApiCall<DraftMatchUpResponse> getMatchUp(@Path("team_id") String teamId, @Query("round_id") String roundId);

    /**
     * The round goes into the path as text, so the caller passes the round number as a String. A
     * null path value makes Retrofit throw when the method is called.
     */
    @ApiEndpoint
    @GET("/game/soccer/draft_leagues/v8/leagues/{league_id}/rounds/{round}")
    ApiCall<DraftCurrentRoundResponse> getRound(@Path("league_id") String leagueId, @Path("round") String roundNumber);

    /**
     * Returns the same match-up response type that getMatchUp yields for a team, but for one game
     * of the league.
     */
    @ApiEndpoint
    @GET("/game/soccer/draft_leagues/v8/leagues/{league_id}/games/{game_id}")
    ApiCall<DraftMatchUpResponse> getGame(@Path("league_id") String leagueId, @Path("game_id") String gameId);
}
