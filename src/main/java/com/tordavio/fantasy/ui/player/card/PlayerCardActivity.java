/*
 * Shows one player's card: a toolbar and collapsible info header, a schedule grid, a season-splits
 * grid with a premium overlay, a paged related-news list, and banner and interstitial ads.
 * onCreate reads the player from the intent, attaches to the injected presenter and asks it to
 * load the card. The presenter then calls back through the PlayerCardView methods, and each
 * callback builds its views on the first call and refreshes them on later ones. Scroll events
 * drive the header collapse, the toolbar fade and news paging. Header buttons end the screen with
 * an action-code result.
 */
package com.tordavio.fantasy.ui.player.card;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavio.fantasy.R;
import com.tordavio.fantasy.TordaVioApplication;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.BasePlayer;
import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.News;
import com.tordavio.fantasy.domain.models.NewsModel;
import com.tordavio.fantasy.ui.base.BaseActivity;
import com.tordavio.fantasy.ui.common.viewmodel.RankModel;
import com.tordavio.fantasy.ui.component.DfpAdController;
import com.tordavio.fantasy.ui.component.RfToolbar;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarBinder;
import com.tordavio.fantasy.ui.component.partnerbar.PartnerBarView;
import com.tordavio.fantasy.ui.component.player.PlayerInfoHeader;
import com.tordavio.fantasy.ui.player.card.viewmodel.PlayerCardModel;
import com.tordavio.fantasy.ui.player.stats.PlayerStatsActivity;
import com.tordavio.fantasy.ui.webview.WebViewActivity;
import com.tordavio.fantasy.utils.DfpAds;
import com.tordavio.fantasy.utils.DisplayUtils;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import unnamed.AppPreferences;
import unnamed.EndlessScrollListener;
import unnamed.NewsAdapter;
import unnamed.PlayerCardPresenter;
import unnamed.PlayerCardView;
import unnamed.PlayerInfoActionListener;
import unnamed.PositionColors;
import unnamed.PositionFormatter;
import unnamed.ScheduleAdapter;
import unnamed.StringProvider;
import unnamed.ThemeProvider;

public class PlayerCardActivity extends BaseActivity
        implements PlayerCardView, NewsAdapter.ItemClickListener {

    // ------------------------------------------------------------------------
    // Injections
    // ------------------------------------------------------------------------
    @Inject
    PlayerCardPresenter statsPresenter;
    @Inject
    StringProvider stringProvider;
    @Inject
    AppPreferences adUserSession;
    @Inject
    ThemeProvider configProvider;

    // ------------------------------------------------------------------------
    // Views
    // ------------------------------------------------------------------------
    @BindView(R.id.partnerbar_view)
    PartnerBarView _partnerBarView;
    @BindView(R.id.toolbar)
    RfToolbar _rfToolbar;
    @BindView(R.id.nested_scroll_view)
    NestedScrollView _nestedScrollView;
    @BindView(R.id.news_recyclerView)
    RecyclerView _newsRecyclerView;
    @BindView(R.id.player_card_info_wrapper)
    PlayerInfoHeader _playerInfoHeader;
    @BindView(R.id.layout_player_card_info_wrapper)
    RelativeLayout _layoutPlayerInfoWrapper;
    @BindView(R.id.schedule_recyclerView)
    RecyclerView _scheduleRecyclerView;
    @BindView(R.id.schedule_item_title)
    TextView _scheduleTitleLabel;
    @BindView(R.id.schedule_details)
    TextView _scheduleDetailLabel;
    @BindView(R.id.layout_schedule_static_column)
    LinearLayout _layoutScheduleColumn;
    @BindView(R.id.season_splits_recyclerView)
    RecyclerView _seasonSplitsRecyclerView;
    @BindView(R.id.season_splits_item_title)
    TextView _seasonSplitsTitleLabel;
    @BindView(R.id.layout_season_splits_static_column)
    LinearLayout _layoutSeasonSplitsColumn;
    @BindView(R.id.premiumLayout)
    RelativeLayout _premiumLayout;
    @BindView(R.id.premium_unlock_text_view)
    TextView _premiumUnlockTextView;
    @BindView(R.id.no_news_label)
    TextView _noNewsLabel;
    @BindView(R.id.ad_layout)
    FrameLayout _adViewContainer;

    // ------------------------------------------------------------------------
    // Private Properties
    // ------------------------------------------------------------------------
    private boolean isDraft;
    /**
     * Rank data passed through to the info header, and saved and restored with the instance state.
     */
    private RankModel rankInfo;
    private String seasonId;
    private String playerId;
    private BasePlayer player;
    /**
     * Passed to the header binding; it is -1 when the intent has no card-mode extra.
     */
    private int cardMode;
    /**
     * Button captions for the info header, keyed by the same names used to look them up in
     * stringProvider.
     */
    private Map<String, String> labelMap;
    /**
     * Source value from onPlayerLoaded, passed back to the presenter when loading news or further
     * news pages.
     */
    private String screenSource;
    private NewsAdapter newsAdapter;
    /**
     * News type used by the paginator's page loads; onNewsTypeSelected changes it.
     */
    private News.Type newsType = News.Type.ARTICLE;
    /**
     * Created together with the first news adapter; scroll callbacks feed it positions and ask it
     * for more pages.
     */
    private EndlessScrollListener newsPaginator;
    /**
     * Becomes true on the first non-empty news load and is never reset, so scroll-based paging
     * stays active afterwards.
     */
    private boolean hasNews;

    private ScheduleAdapter scheduleAdapter;
    private ScheduleAdapter seasonSplitsAdapter;

    /**
     * Guards launchPlayerStats against repeated taps; onResume and showError clear it.
     */
    private boolean statsLaunchPending;
    private DfpAdController bannerAd;
    private DfpAdController interstitialAd;
    /**
     * Height of the info header measured in onPlayerLoaded, used as the scroll distance for a full
     * toolbar fade.
     */
    private float headerHeight;
    /**
     * Header height minus 55dp: the scroll position at which a header with actions stops moving
     * up. For example, with a 300 px header and 55dp = 110 px, the offset is 190.
     */
    private float headerCollapseOffset;

    // ------------------------------------------------------------------------
    // Overridden Methods
    // ------------------------------------------------------------------------
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Enter animation; the slide-down exit animation is applied in onBackPressed and
        // finishWithAction.
        overridePendingTransition(R.anim.slide_up_from_100, R.anim.stay);

        if (getIntent() != null) {
            // This must run before loadPlayerCard below, because that call uses the player and
            // draft flag read from the intent.
            readIntentExtras();
        }

        PartnerBarBinder.bind(configProvider.getPartnerTheme(), _partnerBarView);
        // The view is attached before start and load, so presenter callbacks have a view to reach.
        statsPresenter.attachView(this);
        statsPresenter.start();
        statsPresenter.loadPlayerCard(player, isDraft, 0, News.Type.ARTICLE);
        populateLabelMap();
        setupToolbar();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping these references here keeps the destroyed activity from being used through
        // them.
        newsPaginator = null;
        stringProvider = null;
        configProvider = null;
        adUserSession = null;

        if (newsAdapter != null) {
            newsAdapter.release();
        }

        // Clears the interstitial controller's references and nulls the field.
        dismissInterstitialAd();

        if (bannerAd != null) {
            bannerAd.clearReferences();
            bannerAd = null;
        }

        if (statsPresenter != null) {
            // Detaching stops the presenter from calling back into this destroyed activity.
            statsPresenter.detachView();
            statsPresenter = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The same analytics screen name is used both for tracking and for choosing the
        // interstitial.
        trackScreen(stringProvider.getString("analytics_screen_player_card"));
        showInterstitial(stringProvider.getString("analytics_screen_player_card"));
        // Coming back from the stats screen re-enables the schedule-details tap.
        statsLaunchPending = false;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // The keys here match the ones read in onRestoreInstanceState.
        outState.putSerializable("player", player);
        outState.putString("player_id", playerId);
        outState.putString("season_id", seasonId);
        outState.putSerializable("rank", rankInfo);
        outState.putInt("mode", cardMode);
        outState.putBoolean("is_draft", isDraft);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_player_card;
    }

    @Override
    public void onClassReceived(Class currentClass) {

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Android calls this after onStart, so onCreate has already issued its load using intent
        // values; these restored fields serve later calls such as launchPlayerStats and header
        // binding.
        super.onRestoreInstanceState(savedInstanceState);
        cardMode = savedInstanceState.getInt("mode");
        isDraft = savedInstanceState.getBoolean("is_draft");
        // Each optional field is overwritten only when its key is present, so a missing key keeps
        // the value read from the intent.
        if (savedInstanceState.get("season_id") != null) {
            seasonId = savedInstanceState.getString("season_id");
        }
        if (savedInstanceState.get("player_id") != null) {
            playerId = savedInstanceState.getString("player_id");
        }
        if (savedInstanceState.get("rank") != null) {
            rankInfo = (RankModel) savedInstanceState.getSerializable("rank");
        }
        if (savedInstanceState.get("player") != null) {
            player = (BasePlayer) savedInstanceState.getSerializable("player");
        }
    }

    @Override
    protected void injectComponent() {
        TordaVioApplication application = (TordaVioApplication) getApplication();
        // Fills the @Inject fields from the application's component.
        application.getAppComponent().inject(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The home arrow routes through onBackPressed so it gets the same slide-down
            // animation. The method still returns the superclass result.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @OnClick(R.id.schedule_details)
    protected void launchPlayerStats() {
        // Ignores taps while a launch is already pending, so a fast double tap opens one stats
        // screen, not two.
        if (statsLaunchPending) {
            return;
        }

        statsLaunchPending = true;
        Intent intent = new Intent(this, PlayerStatsActivity.class);
        // Passes the player, season and draft flag that PlayerStatsActivity reads under these
        // keys.
        intent.putExtra("extra_player_key", player);
        intent.putExtra("extra_season_id_key", seasonId);
        intent.putExtra("extra_player_draft_key", isDraft);
        startActivity(intent);
    }

    // ------------------------------------------------------------------------
    // Interface Implementation Methods
    // ------------------------------------------------------------------------
    @Override
    public void showError(RfError error) {
        // A failed request also re-enables the stats launch.
        statsLaunchPending = false;
        // Delegates to the BaseActivity error display with a null second argument and the string
        // provider for texts.
        showError(error, null, stringProvider);
        if (newsAdapter != null) {
            // Rebinds the news list after the error.
            newsAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setLoadingVisible(boolean flag) {
        setLoading(flag);
    }

    @Override
    public void onInterstitialSettings(DfpSettings settings) {
        DfpAds.AdHelper helper = DfpAds.helper;
        // No controller is built and no loading state is shown unless the interstitial slot for
        // the player card is available for these settings and preferences.
        boolean hasAds = helper.isInterstitialAvailable(
                settings, adUserSession, DfpAds.InterstitialSlot.PLAYER_CARD);

        if (!hasAds) {
            return;
        }

        // The loading indicator is keyed "interstitial". It stays on until the ad fails or is
        // closed, and both cases turn it off and release the controller.
        setLoadingFor(true, "interstitial");

        DfpAdController.Builder builder = new DfpAdController.Builder(
                new WeakReference<>(this), settings, adUserSession);
        builder.setInterstitialUnitId(
                helper.getInterstitialAdUnitId(settings, DfpAds.InterstitialSlot.PLAYER_CARD));
        builder.setInterstitialListener(new DfpAdController.InterstitialListener() {
            @Override
            public void onAdLoaded() {

            }

            @Override
            public void onAdFailed() {
                setLoadingFor(false, "interstitial");
                dismissInterstitialAd();
            }

            @Override
            public void onAdClosed() {
                setLoadingFor(false, "interstitial");
                dismissInterstitialAd();
            }
        });

        interstitialAd = builder.build();
    }

    @Override
    public void onBannerSettings(DfpSettings settings) {
        // Only one banner controller is ever built; later settings callbacks are ignored once it
        // exists.
        if (bannerAd != null) {
            return;
        }

        DfpAds.AdHelper helper = DfpAds.helper;

        boolean hasBanner = helper.isBannerAvailable(
                settings, adUserSession, DfpAds.BannerSlot.PLAYER_CARD);

        if (!hasBanner) {
            return;
        }

        DfpAdController.Builder builder = new DfpAdController.Builder(
                new WeakReference<>(this), settings, adUserSession);
        builder.setTextManager(stringProvider);
        builder.setAdUnitId(helper.getBannerAdUnitId(
                settings, DfpAds.BannerSlot.PLAYER_CARD));
        builder.setSpot(DfpAds.BannerSlot.PLAYER_CARD);
        // Requests the 250 ad size for the player-card banner slot.
        builder.setAdRfSize(DfpAdController.AdRfSize.AD_SIZE_250);
        builder.setBannerListener(new DfpAdController.BannerListener() {
            @Override
            public void onBannerReady(@NotNull View banner) {
                // All three banner states swap the container's content for the given view. The
                // null check skips the swap when the view binding is gone.
                if (_adViewContainer != null) {
                    _adViewContainer.removeAllViews();
                    _adViewContainer.addView(banner);
                }
            }

            @Override
            public void onBannerError(@NotNull View banner) {
                if (_adViewContainer != null) {
                    _adViewContainer.removeAllViews();
                    _adViewContainer.addView(banner);
                }
            }

            @Override
            public void onBannerLoading(@NotNull View banner) {
                if (_adViewContainer != null) {
                    _adViewContainer.removeAllViews();
                    _adViewContainer.addView(banner);
                }
            }
        });
        // Lets the controller refresh the banner periodically.
        builder.enableRefresh();

        bannerAd = builder.build();
    }

    @Override
    public void onScheduleLoaded(List<String> columnHeaders, List<Object> rowItems) {
        // With a horizontal GridLayoutManager the span count is the number of rows, so each column
        // header becomes one row. For example, 4 headers and 20 items give 4 rows by 5 scrolling
        // columns, with item i in row i % 4.
        int columnNum = columnHeaders.size();
        if (scheduleAdapter == null) {
            // Titles are set only on the first schedule load, and this also fills the
            // season-splits title and the no-news label.
            setupScheduleTitles();
            scheduleAdapter = new ScheduleAdapter(rowItems, columnNum, false);
            _scheduleRecyclerView.setHasFixedSize(true);
            _scheduleRecyclerView.setLayoutManager(new GridLayoutManager(this, columnNum,
                    RecyclerView.HORIZONTAL, false));
            _scheduleRecyclerView.setAdapter(scheduleAdapter);
        } else {
            // Later loads keep the adapter and the layout manager's span count from the first load
            // and only swap the items.
            scheduleAdapter.replaceItems(rowItems);
            scheduleAdapter.notifyDataSetChanged();
        }

        // The header labels form a fixed left column beside the horizontally scrolling grid, and a
        // reload rebuilds them.
        addFixedRows(columnHeaders, _layoutScheduleColumn);
    }

    @Override
    public void onSeasonSplitsLoaded(List<String> columnHeaders, List<Object> rowItems) {
        int columnNum = columnHeaders.size();
        if (seasonSplitsAdapter == null) {
            // The third argument is true exactly when the user is not premium.
            seasonSplitsAdapter = new ScheduleAdapter(rowItems, columnNum, !isPremium());
            _seasonSplitsRecyclerView.setHasFixedSize(true);
            _seasonSplitsRecyclerView.setLayoutManager(new GridLayoutManager(this, columnNum,
                    RecyclerView.HORIZONTAL, false));
            _seasonSplitsRecyclerView.setAdapter(seasonSplitsAdapter);
        } else {
            seasonSplitsAdapter.replaceItems(rowItems);
            seasonSplitsAdapter.notifyDataSetChanged();
        }

        addFixedRows(columnHeaders, _layoutSeasonSplitsColumn);
        seasonSplitsAdapter.notifyDataSetChanged();
        // Non-premium users get the unlock overlay placed over the split rows.
        if (!isPremium()) {
            showPremiumUnlock(columnNum);
        }
    }

    @Override
    public void onNewsTypeSelected(News.Type type) {
        // Empties the current list first, then requests news of the new type with the same source.
        newsAdapter.clear();
        // Stored so that later pages requested by the paginator use the newly selected type.
        newsType = type;
        statsPresenter.loadNews(screenSource, type);
    }

    @Override
    public void onNewsLoaded(List<NewsModel> newsList, int visibleThreshold,
                             int startingPageIndex) {
        // An empty or null result shows the no-news label instead of the list, and leaves hasNews
        // at its previous value.
        if (newsList == null || newsList.isEmpty()) {
            _noNewsLabel.setVisibility(View.VISIBLE);
            _newsRecyclerView.setVisibility(View.GONE);
        } else {
            hasNews = true;
            if (newsAdapter == null) {
                newsAdapter = new NewsAdapter(stringProvider, newsList, this);
                _newsRecyclerView.setHasFixedSize(true);
                _newsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
                _newsRecyclerView.setAdapter(newsAdapter);
                if (newsPaginator == null) {
                    // The threshold and starting page index come from the presenter on the first
                    // non-empty load. Each requested page reuses the current screenSource and
                    // newsType.
                    newsPaginator = new EndlessScrollListener(
                            visibleThreshold, startingPageIndex) {
                        @Override
                        public void onLoadMore(int pageIndex) {
                            statsPresenter.loadNewsPage(screenSource, pageIndex, newsType, false);
                        }
                    };
                }
            } else {
                // Subsequent loads replace the adapter's items and keep the existing paginator.
                newsAdapter.updateItems(newsList);
                newsAdapter.notifyDataSetChanged();
            }
            _noNewsLabel.setVisibility(View.GONE);
            _newsRecyclerView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNewsItemClicked(int position) {
        String url = newsAdapter.getItem(position).getNews().getUrl();
        // Video items are tracked under the video analytics screen, and all other items under the
        // news screen.
        boolean isVideo = newsAdapter.getItem(position).getNews().getType() == News.Type.VIDEO;
        String analyticsScreen = isVideo
                ? stringProvider.getString("analytics_screen_video")
                : stringProvider.getString("analytics_screen_news");

        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("extra_webview_title_key",
                stringProvider.getString("related_news_webview_title_label"));
        intent.putExtra("extra_webview_url_key", url);
        intent.putExtra("extra_webview_event_key", analyticsScreen);
        // Asks the web view to show an ad when the user leaves it.
        intent.putExtra(WebViewActivity.SHOW_AD_ON_EXIT_EXTRA, true);
        intent.putExtra("extra_video_key", isVideo);
        startActivity(intent);
    }

    @Override
    public void onNewsScrolled(int firstVisibleItem, int visibleItemCount) {
        // Forwards list positions to the paginator so it can decide when to request the next page.
        newsPaginator.updateVisibleItems(firstVisibleItem, visibleItemCount);
    }

    // ------------------------------------------------------------------------
    // Private Methods
    // ------------------------------------------------------------------------
    protected void setupToolbar() {

        _rfToolbar.setNavigationIconSafely(R.drawable.ic_back);
        _rfToolbar.applyPartnerColors(configProvider.getPartnerTheme());
        // The bar's title is cleared here because onPlayerLoaded sets the player name on the
        // toolbar itself.
        setSupportActionBar(_rfToolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle("");
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
    }

    private void onPremiumUnlockClicked(View v) {
        openPremium();
    }
    
    @Override
    public void onPlayerLoaded(PlayerCardModel statsModel, String screenSource) {
        // A null model or a model without a player leaves the screen unchanged.
        if (statsModel != null && statsModel.getPlayer() != null) {
            this.screenSource = screenSource;

            _rfToolbar.setTitle(statsModel.getPlayer().getNameAndNumber());
            // The subtitle, position text and position color come from the player field set from
            // the intent or restored state. The title and the header use the loaded model's
            // player.
            _rfToolbar.setSubtitleAndPosition(buildPlayerSubtitle(),
                    PositionFormatter.format(player.getPosition(), stringProvider),
                    PositionColors.colorFor(player.getPosition()));

            bindPlayerHeader(statsModel.getPlayer());
            // Header measurements drive the collapse offsets used while scrolling.
            headerHeight = _playerInfoHeader.getHeight();
            // Measured once per load. getHeight reflects the last layout pass, so both values keep
            // whatever height the header had at this moment.
            headerCollapseOffset = _playerInfoHeader.getHeight()
                    - DisplayUtils.dpToPxWithContext(this, 55f);
            // The scroll listener is installed only after a player loads, so the header offsets
            // above are set before any scroll handling runs.
            _nestedScrollView.setOnScrollChangeListener(
                    (NestedScrollView.OnScrollChangeListener) this::onPlayerCardScrolled);
        }
    }

    private void positionPremiumOverlay(int columnNum) {
        // Pushes the overlay down by two row heights, with rows as the grid height divided by the
        // row count in integer math. For example, 500 px and 5 rows give 500 / 5 * 2 = 200 px.
        // columnNum must be non-zero.
        int topMargin = _seasonSplitsRecyclerView.getHeight() / columnNum * 2;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                _premiumLayout.getLayoutParams();
        params.topMargin = topMargin;
        _premiumLayout.setLayoutParams(params);
    }

    private void onPlayerCardScrolled(NestedScrollView v, int scrollX, int scrollY,
                                      int oldScrollX, int oldScrollY) {

        int scrollState = computeScrollState(scrollY, oldScrollY);

        // Update toolbar and header according to the scroll state.
        switch (scrollState) {
            case 0: // Scrolling down. Check if hide the info.
            case 1: // Scrolling up. Check if show the info.
                // The expression simplifies to scrollY / headerHeight. For example, at 150 px of a
                // 300 px header the alpha is 0.5. It is not clamped, so scrolling past the header
                // gives values above 1.
                _rfToolbar.setPlayerCardAlpha(1 - (headerHeight - scrollY) / headerHeight);
                if (!_playerInfoHeader.hasActions()) {
                    // A header without action buttons scrolls fully away with the content.
                    _playerInfoHeader.setTranslationY(-scrollY);
                } else {
                    // With actions, the header follows the scroll until headerCollapseOffset, then
                    // stays pinned there with the jersey hidden, leaving its bottom 55dp visible.
                    if (scrollY < headerCollapseOffset) {
                        _playerInfoHeader.setTranslationY(-scrollY);
                        _playerInfoHeader.setJerseyVisible(true);
                    } else {
                        _playerInfoHeader.setTranslationY(-headerCollapseOffset);
                        _playerInfoHeader.setJerseyVisible(false);
                    }
                }
                break;
            case 2: // Position zero. Always show full info.
                _rfToolbar.hidePositionAndSubtitle();
                // scrollY is 0 in this case, so this resets the header to its resting position.
                _playerInfoHeader.setTranslationY(scrollY);
                _playerInfoHeader.setJerseyVisible(true);
                break;
            case 3: // Unknown. Nothing to do.
            default:
                break;
        }

        if (hasNews) {
            // Get view at the bottom of the news list if any.
            View view = v.getChildAt(v.getChildCount() - 1);
            int diff = 0;
            if (view != null) {
                // This is the last child's height minus the viewport height, which is the furthest
                // the view can scroll. For example, 2000 px of content in an 800 px view gives
                // 1200.
                diff = (view.getMeasuredHeight() - v.getMeasuredHeight());
                // Paginate news if scrolled down.
                if (scrollY >= diff && scrollY > oldScrollY) {
                    // Paging is triggered only when scrolling down at or past the bottom.
                    newsPaginator.loadMoreIfNeeded(_newsRecyclerView);
                }
            }
        }
    }

    /**
     * States follow the switch in onPlayerCardScrolled: 2 at the top, 0 moving down, 1 moving up,
     * and 3 when the position is unchanged. The top check comes first, so reaching 0 while moving
     * up reports 2.
     */
    private int computeScrollState(int position, int oldPosition) {
        if (position == 0) {
            // Top of the page.
            return 2;
        } else if (position > oldPosition) {
            // Scrolling down.
            return 0;
        } else if (position < oldPosition) {
            // Scrolling up.
            return 1;
        }
        // Unknown.
        return 3;
    }

    private String buildPlayerSubtitle() {
        String pattern = "%s %s %s";
        // Non-draft subtitles add the player's value and a second separator: draft gives team,
        // separator, points; otherwise it gives team, separator, value, separator, points.
        if (!isDraft) {
            pattern = "%s %s %s %s %s";
        }
        String team = player.getRealTeamAcronym();
        String separator = getResources().getString(R.string.circle_item_separator);

        String value = String.format(stringProvider.getString("android_generic_value_label"),
                player.getStatValue());
        String points = String.format(stringProvider.getString("android_generic_points_label"),
                player.getPointsDisplayTotal()).toUpperCase();

        return isDraft
                ? String.format(pattern, team, separator, points)
                : String.format(pattern, team, separator, value, separator, points);
    }

    protected void setupScheduleTitles() {
        _scheduleTitleLabel.setText(stringProvider.getString("player_card_schedule_title_label"));

        // The resource string wraps the localized details title, for example by adding its arrow
        // text.
        String details = String.format(getResources().getString(R.string.player_card_detail_arrow_label),
                stringProvider.getString("player_card_schedule_details_title_label"));
        _scheduleDetailLabel.setText(details);
        _seasonSplitsTitleLabel.setText(stringProvider.getString("player_card_season_splits_title_label"));
        _noNewsLabel.setText(stringProvider.getString("related_news_no_news_label"));
    }

    private void addFixedRows(List<String> stats, LinearLayout layout) {
        // A reload replaces the rows of the previous load.
        layout.removeAllViews();
        // Each stat label becomes one fixed row, and the rows line up with the grid's rows.
        for (int i = 0; i < stats.size(); i++) {
            String statsValue = stats.get(i);
            View inflated = View.inflate(this, R.layout.layout_player_card_fixed_item, null);

            // Rows alternate background colors: even indexes use table_one, odd indexes use
            // table_two.
            if (i % 2 == 0) {
                inflated.findViewById(R.id.schedule_item_layout)
                        .setBackgroundColor(getResources().getColor(R.color.player_card_bg_table_one));
            } else {
                inflated.findViewById(R.id.schedule_item_layout)
                        .setBackgroundColor(getResources().getColor(R.color.player_card_bg_table_two));
            }

            // A null label leaves the inflated row's default text.
            if (statsValue != null) {
                ((TextView) inflated.findViewById(R.id.schedule_item_label)).setText(statsValue);
            }
            layout.addView(inflated);
        }
    }

    private void readIntentExtras() {
        player = (BasePlayer) getIntent().getSerializableExtra("extra_player_key");
        // The player extra must be present, since its id and season are read from it straight
        // away.
        playerId = player.getPlayerId();
        seasonId = player.getSeasonId();
        // Defaults when absent: card mode -1, no rank, and isDraft false.
        cardMode = getIntent().getIntExtra("extra_player_card_mode", -1);
        rankInfo = (RankModel) getIntent().getSerializableExtra("extra_player_rank_key");
        isDraft = getIntent().getBooleanExtra("extra_player_draft_key", false);
    }

    private void showPremiumUnlock(int columnNum) {
        _premiumLayout.setVisibility(View.VISIBLE);
        // Tapping anywhere on the overlay opens the premium flow from BaseActivity.
        _premiumLayout.setOnClickListener(this::onPremiumUnlockClicked);
        _premiumUnlockTextView.setText(stringProvider
                .getString("player_card_premium_unlock_season_splits_label"));
        // Posted so that positioning runs after layout, when the season-splits grid has its real
        // height.
        _premiumLayout.post(() -> positionPremiumOverlay(columnNum));
    }

    /**
     * The header's add, remove, transfer and replace buttons end the screen with action codes 98,
     * 97, 99 and 96.
     */
    private void bindPlayerHeader(BasePlayer player) {
        _playerInfoHeader.bind(this, player, labelMap,
                new PlayerInfoActionListener() {
                    @Override
                    public void onAddClick() {
                        // Action codes returned to the caller: 98 replace, 97 add, 99 remove, 96
                        // transfer (PlayerInfoActionListener routes the header's actions here).
                        finishWithAction(98);
                    }

                    @Override
                    public void onRemoveClick() {
                        finishWithAction(97);
                    }

                    @Override
                    public void onTransferClick() {
                        finishWithAction(99);
                    }

                    @Override
                    public void onReplaceClick() {
                        finishWithAction(96);
                    }
                }, cardMode, PositionFormatter.format(player.getPosition(), stringProvider),
                rankInfo, isDraft, stringProvider, configProvider, isPremium());
    }

    /**
     * Returns RESULT_OK with the action code under "extra_player_card_action" to the activity that
     * started this one.
     */
    private void finishWithAction(int action) {
        Intent dataIntent = new Intent();
        dataIntent.putExtra("extra_player_card_action", action);
        setResult(Activity.RESULT_OK, dataIntent);
        finish();
        // Matches the slide-down exit used by onBackPressed.
        overridePendingTransition(R.anim.stay, R.anim.slide_down_from_0);
    }

    private void populateLabelMap() {
        // Rebuilt on each call, and bindPlayerHeader passes it to the header for its button
        // captions.
        labelMap = new HashMap<>();
        labelMap.put("player_card_add_button_label",
                stringProvider.getString("player_card_add_button_label"));
        labelMap.put("player_card_replace_button_label",
                stringProvider.getString("player_card_replace_button_label"));
        labelMap.put("player_card_transfer_button_label",
                stringProvider.getString("player_card_transfer_button_label"));
        labelMap.put("player_card_remove_button_label",
                stringProvider.getString("player_card_remove_button_label"));
    }

    private void dismissInterstitialAd() {
        // Null-guarded, so calling it from onDestroy after an ad callback has already released the
        // controller does nothing.
        if (interstitialAd != null) {
            interstitialAd.clearReferences();
            interstitialAd = null;
        }
    }
}
