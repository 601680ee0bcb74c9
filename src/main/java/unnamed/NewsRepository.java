/*
 * Loads news from NewsApi and wraps it in NewsResult. fetchNews makes a synchronous call: a null
 * body or nonzero error code gives FAILURE with a localized message, and any thrown exception goes
 * to ErrorHandler.parseError with snackbar-retry. fetchNewsObservable maps each emitted response
 * through toResult.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.ErrorHandler;
import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.responses.NewsResponse;

import rx.Observable;

public class NewsRepository {

    private final NewsApi api;
    private final StringProvider stringProvider;

    public NewsRepository(NewsApi api, StringProvider stringProvider) {
        this.api = api;
        this.stringProvider = stringProvider;
    }

    /**
     * Success needs only non-null data; the error code is not checked here, unlike in fetchNews.
     */
    private NewsResult toResult(NewsResponse response){
        if (response != null && response.getData() != null) {
            return new NewsResult(ApiResult.SUCCESS, response.getData());
        } else {
            return new NewsResult(ApiResult.FAILURE, stringProvider.getString("error_api_unexpected"));
        }

    }

    private Observable toObservable(NewsResponse response){
        return Observable.just(toResult(response));
    }

    public NewsResult fetchNews(Integer maxId, int quantity, News.Type type){
        try {
            final NewsResponse response = api.fetchNews(maxId, quantity, type).execute().body();

            // Error code 0 counts as success without checking that the data is non-null.
            if (response != null && response.getErrorCode() == 0) {
                return new NewsResult(ApiResult.SUCCESS, response.getData());
            } else {
                return new NewsResult(ApiResult.FAILURE, stringProvider.getString("error_api_unexpected"));
            }
        } catch (Exception e) {
            return (NewsResult) ErrorHandler.parseError(new NewsResult(ApiResult.FAILURE), e, stringProvider, ErrorAction.SNACKBAR_RETRY);
        }
    }

    public Observable<NewsResult> fetchNewsObservable(String lang, int quantity, News.Type type) {

        // flatMap over just emits one result per response; errors from observeNews reach the
        // subscriber unwrapped.
        return api.observeNews(lang, quantity, type).flatMap(this::toObservable);
    }
}
