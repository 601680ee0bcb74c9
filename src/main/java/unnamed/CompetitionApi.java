package unnamed;

import com.tordavio.fantasy.domain.models.responses.AvailableCompetitionResponse;
import com.tordavio.fantasy.domain.models.responses.CompetitionFromTokenResponse;
import com.tordavio.fantasy.domain.models.responses.CompetitionSettingsResponse;

/**
 * Endpoints under the v8 soccer game path. Each method sends its one argument as the named query
 * parameter and returns an ApiCall for the response type.
 */
public interface CompetitionApi {

    @ApiEndpoint @GetRequest("/game/soccer/v8/competitions_tokens")
    ApiCall<CompetitionFromTokenResponse> getCompetitionFromToken(@QueryParameter("token") String competitionToken);

    @ApiEndpoint @GetRequest("/game/soccer/v8/competitions_settings")
    ApiCall<CompetitionSettingsResponse> getCompetitionSettings(@QueryParameter("competition_id")  String competitionId);

    @ApiEndpoint @GetRequest("/game/soccer/v8/available_competitions")
    ApiCall<AvailableCompetitionResponse> getAvailableCompetitions(@QueryParameter("league_id") String leagueId);
}
