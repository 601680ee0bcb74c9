/*
 * The same endpoint twice: by championship player id as an ApiCall, and by group id as an rx
 * Observable.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.responses.NewsResponse;

import retrofit2.http.GET;
import retrofit2.http.Query;
import rx.Observable;

/**
 * News of one player, or of a group (a team or a competition), one page at a time.
 */
public interface NewsService {

    @ApiEndpoint
    @GET("/game/soccer/v8/news")
    ApiCall<NewsResponse> getNews(@Query("championship_player_id") Integer championshipPlayerId, @Query("page") int page, @Query("type") String type);

    @ApiEndpoint
    @GET("/game/soccer/v8/news")
    Observable<NewsResponse> getNewsStream(@Query("group_id") String groupId, @Query("page") int page, @Query("type") String type);
}
