/*
 * Retrofit builds the implementation of these three GET calls. The method return type picks the
 * call adapter: Observable for the card, ApiCall for the others. Every method carries the
 * ApiEndpoint marker.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.responses.PlayerCardResponse;
import com.tordavio.fantasy.domain.models.responses.PlayerStatsResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScPlayersIndexResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;
import rx.Observable;

/**
 * Player data of the salary-cap game: the card, the stats and the season's players index.
 */
public interface ApiClientEndpoints {

    /**
     * A leading slash makes Retrofit resolve the path against the host root. Any path part of the
     * base URL is dropped.
     */
    @ApiEndpoint
    @GET("/game/soccer/v8/players/{player_id}/card")
    Observable<PlayerCardResponse> getPlayerCard(@Path("player_id") String playerId);

    /**
     * The player id fills the {player_id} segment and is URL-encoded by Retrofit.
     */
    @ApiEndpoint
    @GET("/game/soccer/v8/players/{player_id}/stats")
    ApiCall<PlayerStatsResponse> getPlayerStats(@Path("player_id") String playerId);

    /**
     * lastUpdate "0" asks for the whole index; otherwise only the players changed since then.
     */
    @ApiEndpoint
    @GET("/game/soccer/v8/seasons/{season_id}/players")
    ApiCall<ScPlayersIndexResponse> syncPlayers(@Path("season_id") String seasonId, @Query("last_update") String lastUpdate);
}
