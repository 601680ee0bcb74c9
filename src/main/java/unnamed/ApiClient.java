/*
 * Each method hands its arguments straight to the endpoint interface and returns its result
 * untouched. The card is an Rx Observable, while stats and the players index are ApiCall objects,
 * so callers use two call styles.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.responses.PlayerCardResponse;
import com.tordavio.fantasy.domain.models.responses.PlayerStatsResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScPlayersIndexResponse;

import rx.Observable;

/**
 * The player data calls of the salary-cap game (card, stats, players index) on the game API.
 */
public class ApiClient {
    private final ApiClientEndpoints endpoints;

    public ApiClient(ApiClientEndpoints endpoints) {
        this.endpoints = endpoints;
    }

    public Observable<PlayerCardResponse> getPlayerCard(String playerId) {
        return endpoints.getPlayerCard(playerId);
    }

    public ApiCall<PlayerStatsResponse> getPlayerStats(String playerId) {
        return endpoints.getPlayerStats(playerId);
    }

    /**
     * The season's players changed since lastUpdate ("0" for all of them).
     */
    public ApiCall<ScPlayersIndexResponse> syncPlayers(String seasonId, String lastUpdate) {
        // The seasonId and lastUpdate values go into the request path and query without checks.
        return endpoints.syncPlayers(seasonId, lastUpdate);
    }
}
