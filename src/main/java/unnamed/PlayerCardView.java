/*
 * Callbacks the player card presenter posts on the main thread: the player first, then each table
 * that has headers, then news pages and ad settings. The activity class reported through the base
 * view is forwarded to onClassReceived.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.NewsModel;
import com.tordavio.fantasy.ui.player.card.viewmodel.PlayerCardModel;

import java.util.List;

/**
 * The player card screen as its presenter sees it: the player with the news source to page, the
 * schedule and season-split tables (column headers and the cells column by column), pages of news
 * and the ad settings.
 */
public interface PlayerCardView extends BaseView {

    void onPlayerLoaded(PlayerCardModel playerCard, String screenSource);

    void onScheduleLoaded(List<String> columnHeaders, List<Object> rowItems);

    void onSeasonSplitsLoaded(List<String> columnHeaders, List<Object> rowItems);

    /**
     * visibleThreshold is the presenter's paging margin and startingPageIndex the page these rows
     * belong to; page one starts with the tab row.
     */
    void onNewsLoaded(List<NewsModel> news, int visibleThreshold, int startingPageIndex);

    void onBannerSettings(DfpSettings settings);

    void onInterstitialSettings(DfpSettings settings);

    void onClassReceived(Class currentClass);

    @Override
    default void onActivityClassSelected(Class<?> activityClass) {
        onClassReceived(activityClass);
    }
}
