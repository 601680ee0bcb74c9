/*
 * Declares the draft-league HTTP calls in Retrofit style. Each method maps to a fixed path and
 * returns an ApiCall, taking path segments from @Path, query parameters from @Query and the
 * request body from @Body. The calls are only described here; whoever holds an ApiCall decides
 * when and on which thread it runs.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.requests.DraftCreateLeagueRequest;
import com.tordavio.fantasy.domain.models.draft.requests.DraftCreateLeagueValidateRequest;
import com.tordavio.fantasy.domain.models.draft.responses.DraftCreateLeagueResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftLeagueSummaryResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftPlayersIndexResponse;
import com.tordavio.fantasy.domain.models.draft.responses.DraftPublicLeaguesResponse;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The draft-league endpoints, on top of the team endpoints of DraftApi, under the same
 * draft_leagues v8 path.
 */
public interface DraftEndpoints extends DraftApi {

    /**
     * Null filters are left out of the query.
     */
    @ApiEndpoint
    @GET("/game/soccer/draft_leagues/v8/public_leagues")
    ApiCall<DraftPublicLeaguesResponse> getPublicLeagues(@Query("season_id") String seasonId, @Query("query") String query,
                                                         @Query("page") String page, @Query("draft_type") String draftType,
                                                         @Query("draft_date") String draftDate, @Query("users_count") String usersCount,
                                                         @Query("playoffs") Boolean playoffs, @Query("sort") String sort,
                                                         @Query("order") String order);

    /**
     * Fetches one league's summary; the league id fills the {league_id} segment of the path.
     */
    @ApiEndpoint
    @GET("/game/soccer/draft_leagues/v8/leagues/{league_id}/summary")
    ApiCall<DraftLeagueSummaryResponse> getLeagueSummary(@Path("league_id") String leagueId);

    /**
     * Creates the league from the posted request. This path ends with a slash, so it is a
     * different URL from the validate path below.
     */
    @ApiEndpoint
    @POST("/game/soccer/draft_leagues/v8/leagues/")
    ApiCall<DraftCreateLeagueResponse> createLeague(@Body DraftCreateLeagueRequest request);

    /**
     * Checks a league request without creating it; the reply is a plain BaseResponse with no
     * league data.
     */
    @ApiEndpoint
    @POST("/game/soccer/draft_leagues/v8/leagues/validate")
    ApiCall<BaseResponse> validateLeague(@Body DraftCreateLeagueValidateRequest request);



    /**
     * The players index of a league; lastUpdate asks only for the players changed since then.
     */
    @ApiEndpoint
    @GET("/game/soccer/draft_leagues/v8/leagues/{league_id}/players")
    ApiCall<DraftPlayersIndexResponse> getPlayersIndex(@Path("league_id") String leagueId, @Query("last_update") String lastUpdate);
}
