/*
 * loadNews fetches one page on the executor and posts the rows to the DetailView on the main
 * thread; an empty first page becomes a single no-news row.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.domain.models.NewsModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/**
 * Loads the news related to one player, a page at a time, for the player detail page.
 */
public class PlayerDetailPresenter extends BasePresenter2 {

    /**
     * The player detail page as the presenter sees it.
     */
    public interface DetailView extends BaseView {
        void showNews(List<NewsModel> news, int page);
    }

    private final StringProvider strings;
    private final Executor executor;
    private final NewsRepository newsRepository;

    public PlayerDetailPresenter(StringProvider strings, Executor executor, NewsRepository newsRepository) {
        this.strings = strings;
        this.executor = executor;
        this.newsRepository = newsRepository;
    }

    public void loadNews(BasePlayer player, int page, News.Type type) {
        // The spinner goes on in the caller's thread and off on the executor thread once the fetch
        // returns, before success is checked.
        setLoading(true);
        executor.execute(() -> {
            // An id that is not a number is logged and the fetch goes on with a null id.
            Integer playerId = null;
            try {
                playerId = Integer.valueOf(player.getPlayerId());
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            NewsResult result = newsRepository.fetchNews(playerId, page, type);
            setLoading(false);
            if (!result.isSuccess()) {
                showError(result.getError());
                return;
            }
            List<NewsModel> rows = new ArrayList<>();
            List<News> news = result.getData() != null ? result.getData().getNews() : null;
            if (news != null) {
                for (News item : news) {
                    rows.add(new NewsModel(item, item.getHighlighted() ? NewsModel.NEWS_HIGHLIGHTED_TYPE : NewsModel.NEWS_TYPE));
                }
            }
            // Only an empty first page gets the no-news row; an empty later page adds nothing, so
            // the list just stops growing.
            if (page <= 1 && rows.isEmpty()) {
                rows.add(new NewsModel(NewsModel.NO_NEWS_TYPE));
            }
            // Rows are built on the executor thread and only the view call is posted to the main
            // thread.
            runOnMainThread(new FutureTask<Void>(() -> ((DetailView) view).showNews(rows, page), null));
        });
    }
}
