/*
 * Forwards each call unchanged to the TeamsEndpoints it was built with and returns that same
 * ApiCall. It adds no error handling or caching of its own.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.responses.ScAvailableTeamsResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTeamSummaryResponse;

/**
 * Pass-through over TeamsEndpoints.
 */
public class TeamsApi {

    private final TeamsEndpoints api;

    public TeamsApi(TeamsEndpoints api) {
        this.api = api;
    }

    public ApiCall<ScAvailableTeamsResponse> getAvailableTeams(String competitionId) {
        return api.getAvailableTeams(competitionId);
    }

    public ApiCall<ScTeamSummaryResponse> getTeamSummary(String teamId) {
        return api.getTeamSummary(teamId);
    }
}
