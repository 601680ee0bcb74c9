/*
 * Retrofit interface declaring three GET endpoints under the soccer v8 game path. Each endpoint
 * takes one query parameter and returns an ApiCall wrapping a response model.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.responses.AvailableCompetitionResponse;
import com.tordavio.fantasy.domain.models.responses.CompetitionFromTokenResponse;
import com.tordavio.fantasy.domain.models.responses.CompetitionSettingsResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CompetitionApi {

    @ApiEndpoint @GET("/game/soccer/v8/competitions_tokens")
    ApiCall<CompetitionFromTokenResponse> getCompetitionFromToken(@Query("token") String competitionToken);

    /**
     * The competition ID is sent as a query string value, and Retrofit leaves out a query
     * parameter whose value is null.
     */
    @ApiEndpoint @GET("/game/soccer/v8/competitions_settings")
    ApiCall<CompetitionSettingsResponse> getCompetitionSettings(@Query("competition_id")  String competitionId);

    @ApiEndpoint @GET("/game/soccer/v8/available_competitions")
    ApiCall<AvailableCompetitionResponse> getAvailableCompetitions(@Query("league_id") String leagueId);
}
