/*
 * All three public loads go through load, and they differ only in whether the tabs row leads and
 * whether loading shows. load fetches one page on executor and turns the news into rows. It hands
 * the rows and the page to its own MediaPresenter, which also carries loading and errors to the
 * view bound by attachView.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.ui.common.viewmodel.Section;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Loads a competition's news feed page by page, articles or videos, and hands the rows to the media
 * screen through MediaPresenter. The first page also carries the article/video tabs; an empty first
 * page shows the no-news row.
 */
public class MediaPresenter2 {

    /** Rows left below the visible ones when the next page is asked for. */
    static final int VISIBLE_THRESHOLD = 4;

    // Feed row types, as FeedAdapter reads them.
    static final int TYPE_NEWS = 4;
    static final int TYPE_HIGHLIGHTED_NEWS = 5;
    static final int TYPE_NO_NEWS = 6;
    static final int TYPE_TABS = 11;

    private final NewsRepository newsRepository;
    private final Executor executor;
    private final StringProvider strings;
    /**
     * Created here and owned by this presenter; every view call goes through it.
     */
    private final MediaPresenter viewPresenter = new MediaPresenter();

    public MediaPresenter2(NewsRepository newsRepository, Executor executor, StringProvider strings) {
        this.newsRepository = newsRepository;
        this.executor = executor;
        this.strings = strings;
    }

    public void attachView(MediaView2 view) {
        viewPresenter.bindView(view);
    }

    public void detachView() {
        viewPresenter.release();
    }

    /**
     * The first page of a feed: the tabs row, then the news of the given type.
     */
    public void loadNews(Integer competitionId, int page, News.Type type) {
        load(competitionId, page, type, true, true);
    }

    public void loadNewsPage(Integer competitionId, int page, News.Type type, boolean showLoading) {
        // With showLoading false, a page load runs with no loading shown.
        load(competitionId, page, type, false, showLoading);
    }

    /**
     * After a tab switch: the feed starts again at page 1 of the new type, under the tabs that stay.
     */
    public void loadNewsByType(Integer competitionId, News.Type type) {
        load(competitionId, 1, type, false, true);
    }

    private void load(Integer competitionId, int page, News.Type type, boolean withTabs, boolean showLoading) {
        if (showLoading) {
            // Loading goes on here on the caller thread and off again on the executor thread, and
            // only when it was turned on.
            viewPresenter.setLoading(true);
        }
        executor.execute(() -> {
            NewsResult result;
            try {
                // toBlocking().first() makes the executor thread wait for the first emitted
                // result.
                result = newsRepository.fetchNewsObservable(String.valueOf(competitionId), page, type)
                        .toBlocking().first();
            } catch (RuntimeException e) {
                result = new NewsResult(ApiResult.FAILURE, strings.getString("error_api_unexpected"));
            }
            if (showLoading) {
                viewPresenter.setLoading(false);
            }
            if (!result.isSuccess()) {
                // A failure with no error only stops the load, and nothing is shown.
                if (result.getError() != null) {
                    viewPresenter.showError(result.getError());
                }
                return;
            }
            // Missing data counts as no news.
            List<News> news = result.getData() != null ? result.getData().getNews() : null;
            ArrayList<MediaModel> rows = new ArrayList<>();
            if (withTabs) {
                rows.add(new MediaModel(new Section(strings.getString("related_news_articles_tab_label"),
                        strings.getString("related_news_videos_tab_label")), TYPE_TABS));
            }
            if (news != null) {
                for (News item : news) {
                    // Highlighted items get TYPE_HIGHLIGHTED_NEWS and the rest get TYPE_NEWS.
                    rows.add(new MediaModel(item, item.getHighlighted() ? TYPE_HIGHLIGHTED_NEWS : TYPE_NEWS));
                }
            }
            // The no-news row is added only on page 1 or below. An empty page 1 gives the tabs row
            // (when asked for) and the no-news row, while an empty page 3 adds no rows at all.
            if (page <= 1 && (news == null || news.isEmpty())) {
                rows.add(new MediaModel(TYPE_NO_NEWS));
            }
            // The rows go out even when empty, together with the threshold and the page number.
            viewPresenter.updateMediaItems(rows, VISIBLE_THRESHOLD, page);
        });
    }
}
