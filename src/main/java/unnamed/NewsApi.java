/*
 * Thin wrapper over NewsService that turns a News.Type into its getValue form and forwards the
 * call: fetchNews returns an ApiCall for a player ID, and observeNews returns an Observable for a
 * group ID.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.domain.models.responses.NewsResponse;

import rx.Observable;

public class NewsApi {
    private final NewsService api;

    public NewsApi(NewsService api) {
        this.api = api;
    }

    public ApiCall<NewsResponse> fetchNews(Integer championshipPlayerId, int page, News.Type type) {
        return api.getNews(championshipPlayerId, page, type.getValue());
    }

    public Observable<NewsResponse> observeNews(String groupId, int page, News.Type type) {
        return api.getNewsStream(groupId, page, type.getValue());
    }
}
