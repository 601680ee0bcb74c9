/*
 * Loads a player's card and related news off the main thread and posts the results to a
 * PlayerCardView. loadPlayerCard fetches the card first, flattens its schedule and season-split
 * tables into header and cell lists, then starts the first news page. loadNews and loadNewsPage
 * fetch single pages, and the first page always begins with the articles/videos tab row. Every
 * load is kept in one CompositeSubscription that detachView cancels, and every view call is posted
 * to the main thread through toView.
 */
package unnamed;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.domain.models.NewsModel;
import com.tordavio.fantasy.domain.models.PlayerCard;
import com.tordavio.fantasy.ui.common.viewmodel.Section;
import com.tordavio.fantasy.ui.player.card.viewmodel.PlayerCardModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

import rx.Observable;
import rx.Subscription;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Loads a player's card (schedule and season splits) and the news related to the player, page by
 * page, and hands them to the player card screen; start() gives the screen the ad settings of the
 * current competition.
 */
public class PlayerCardPresenter extends BasePresenter2 {

    /** Rows left below the visible ones when the next news page is asked for. */
    static final int VISIBLE_THRESHOLD = 3;
    /**
     * Page numbers start here. loadPlayerCard falls back to it for a page of zero or less, and
     * only a page at or below it gets the tab row.
     */
    static final int FIRST_PAGE = 1;

    private final StringProvider strings;
    private final ThemeProvider theme;
    private final BaseScRepository repository;
    private final NewsRepository newsRepository;
    /**
     * Holds every card and news load in flight so detachView can cancel them together; clear()
     * leaves it usable for the next attach.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();

    public PlayerCardPresenter(StringProvider strings, ThemeProvider theme, BaseScRepository repository,
                               NewsRepository newsRepository) {
        this.strings = strings;
        this.theme = theme;
        this.repository = repository;
        this.newsRepository = newsRepository;
    }

    @Override
    public void detachView() {
        // Cancelling before the base detach keeps a late result from posting to a view that is
        // going away.
        subscriptions.clear();
        super.detachView();
    }

    /**
     * Both ad callbacks get the same settings object; when the theme provider has no settings, the
     * view is not called at all.
     */
    public void start() {
        DfpSettings settings = theme.getDfpSettings();
        if (settings != null) {
            toView(() -> {
                ((PlayerCardView) view).onBannerSettings(settings);
                ((PlayerCardView) view).onInterstitialSettings(settings);
            });
        }
    }

    /**
     * The card comes first; the first news page of the given type follows it.
     */
    public void loadPlayerCard(BasePlayer player, boolean isDraft, int page, News.Type type) {
        setLoading(true);
        // The fetch runs on the io scheduler and no observeOn follows, so both callbacks below run
        // off the main thread; that is why every view update goes through toView.
        Subscription subscription = repository.fetchPlayerCard(player)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    setLoading(false);
                    // A success status with no card counts as a failure. The server's own error is
                    // shown when there is one, otherwise a generic unexpected-error dialog.
                    if (result.getStatus() != ApiResult.SUCCESS || result.getPlayerCard() == null) {
                        showError(result.getError() != null ? result.getError()
                                : new com.tordavio.fantasy.data.api.handlers.RfError(
                                strings.getString("error_api_unexpected"),
                                com.tordavio.fantasy.domain.models.enums.ErrorAction.DIALOG_DISPLAY));
                        return;
                    }
                    PlayerCardModel model = result.getPlayerCard();
                    // The tapped player is attached to the model so the view receives both
                    // together.
                    model.setPlayer(player);
                    showCard(model, player.getPlayerId());
                    // News waits for a good card, and a page of zero or less becomes page one:
                    // loadPlayerCard(p, d, 0, t) asks for news page 1 with the tab row.
                    // showLoading is false because this load's spinner was already cleared above.
                    loadNewsPage(player.getPlayerId(), page > 0 ? page : FIRST_PAGE, type, false);
                }, error -> {
                    // A thrown error, unlike a failed result, gets the retry snackbar instead of a
                    // dialog.
                    setLoading(false);
                    showError(new com.tordavio.fantasy.data.api.handlers.RfError(
                            strings.getString("error_api_unexpected"),
                            com.tordavio.fantasy.domain.models.enums.ErrorAction.SNACKBAR_RETRY));
                });
        subscriptions.add(subscription);
    }

    /**
     * Starts the news of the given type again from the first page.
     */
    public void loadNews(String screenSource, News.Type type) {
        // Passing showLoading true makes this reset drive the spinner, unlike the news page
        // chained after the card.
        loadNewsPage(screenSource, FIRST_PAGE, type, true);
    }

    public void loadNewsPage(String screenSource, int page, News.Type type, boolean showLoading) {
        if (showLoading) {
            setLoading(true);
        }
        // fromCallable runs the blocking fetch on the io thread; an id that is not a number
        // reaches the repository as null (see parseId).
        Subscription subscription = Observable.fromCallable(() -> newsRepository.fetchNews(parseId(screenSource), page, type))
                .subscribeOn(Schedulers.io())
                .subscribe(result -> {
                    if (showLoading) {
                        setLoading(false);
                    }
                    // A failed result shows the repository's error; the spinner is cleared first,
                    // and only if this call set it.
                    if (!result.isSuccess()) {
                        showError(result.getError());
                        return;
                    }
                    // Missing data or a missing list gives a page with no news rows rather than an
                    // error.
                    List<News> news = result.getData() != null ? result.getData().getNews() : null;
                    List<NewsModel> rows = new ArrayList<>();
                    // The first page starts with the articles/videos tabs, even when its type has
                    // nothing: the other one may.
                    if (page <= FIRST_PAGE) {
                        rows.add(new NewsModel(new Section(strings.getString("related_news_articles_tab_label"),
                                strings.getString("related_news_videos_tab_label")), NewsModel.TAB_NEWS_TYPE));
                    }
                    if (news != null) {
                        for (News item : news) {
                            // Highlighted items get their own row type so the adapter can draw
                            // them apart.
                            rows.add(new NewsModel(item, item.getHighlighted()
                                    ? NewsModel.NEWS_HIGHLIGHTED_TYPE : NewsModel.NEWS_TYPE));
                        }
                    }
                    // The page number goes with the rows so the view can tell a first page, tabs
                    // included, from one to append.
                    toView(() -> ((PlayerCardView) view).onNewsLoaded(rows, VISIBLE_THRESHOLD, page));
                }, error -> {
                    // A thrown error only clears the spinner this call set; nothing is shown to
                    // the user.
                    if (showLoading) {
                        setLoading(false);
                    }
                });
        subscriptions.add(subscription);
    }

    /**
     * Both tables are flattened before posting, so the main thread gets ready lists. The player is
     * always shown, and a table only when it produced headers.
     */
    private void showCard(PlayerCardModel model, String screenSource) {
        PlayerCard card = model.getPlayerCard();
        List<String> scheduleHeaders = new ArrayList<>();
        List<Object> scheduleCells = new ArrayList<>();
        if (card.getScheduleTable() != null) {
            readTable(card.getScheduleTable().getHeaders(), card.getScheduleTable().getItems(), scheduleHeaders, scheduleCells);
        }
        List<String> splitHeaders = new ArrayList<>();
        List<Object> splitCells = new ArrayList<>();
        if (card.getSplitsTable() != null) {
            readTable(card.getSplitsTable().getHeaders(), card.getSplitsTable().getItems(), splitHeaders, splitCells);
        }
        toView(() -> {
            PlayerCardView cardView = (PlayerCardView) view;
            cardView.onPlayerLoaded(model, screenSource);
            if (!scheduleHeaders.isEmpty()) {
                cardView.onScheduleLoaded(scheduleHeaders, scheduleCells);
            }
            if (!splitHeaders.isEmpty()) {
                cardView.onSeasonSplitsLoaded(splitHeaders, splitCells);
            }
        });
    }

    /**
     * Header labels in order; the cells column by column (one server row is one column of the
     * horizontal grid), a missing cell left null.
     */
    private static void readTable(List<JsonObject> headers, List<JsonArray> items, List<String> headerLabels,
                                  List<Object> cells) {
        // No headers means no columns, so the items are skipped too and the view is not told about
        // that table.
        if (headers == null) {
            return;
        }
        for (JsonObject header : headers) {
            JsonElement label = header.get("label");
            headerLabels.add(label != null && !label.isJsonNull() ? label.getAsString() : null);
        }
        if (items == null) {
            return;
        }
        for (JsonArray row : items) {
            // Each row yields exactly one cell per header. With headers A, B, C, a row [1, 2]
            // gives cells 1, 2, null, and a row [1, 2, 3, 4] gives 1, 2, 3 and drops the 4.
            for (int i = 0; i < headerLabels.size(); i++) {
                JsonElement cell = i < row.size() ? row.get(i) : null;
                // JSON null and missing cells both become plain null; other cells stay
                // JsonElement, so cells mixes nulls and JsonElements.
                cells.add(cell == null || cell.isJsonNull() ? null : cell);
            }
        }
    }

    /**
     * "42" gives 42, while null or "abc" gives null instead of throwing, so a bad id never makes
     * the news load fail here.
     */
    private static Integer parseId(String id) {
        try {
            return id != null ? Integer.valueOf(id) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Wraps the update in a FutureTask with no result so it can be handed to runOnMainThread from
     * the io thread.
     */
    private void toView(Runnable update) {
        runOnMainThread(new FutureTask<Void>(update, null));
    }
}
