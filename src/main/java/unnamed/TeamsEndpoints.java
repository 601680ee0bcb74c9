/*
 * Declares two Retrofit GET calls, both tagged @ApiEndpoint. One lists available teams, filtered
 * by the competition_id query parameter; the other fetches one team's summary, with the id placed
 * into the path. Each returns an ApiCall over its response type.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.salary_cap.responses.ScAvailableTeamsResponse;
import com.tordavio.fantasy.domain.models.salary_cap.responses.ScTeamSummaryResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The user's salary-cap teams: the ones that may join a competition, and one team's summary.
 */
public interface TeamsEndpoints {

    @ApiEndpoint
    @GET("/game/soccer/v8/available_teams")
    ApiCall<ScAvailableTeamsResponse> getAvailableTeams(@Query("competition_id") String competitionId);

    @ApiEndpoint
    @GET("/game/soccer/v8/teams/{team_id}/summary")
    ApiCall<ScTeamSummaryResponse> getTeamSummary(@Path("team_id") String teamId);
}
