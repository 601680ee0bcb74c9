/*
 * Each public method wraps one Screen call in an Update and posts it through runOnMainThread from
 * BasePresenter2. The view is read when the task runs, not when it is posted, so a screen detached
 * in between gets nothing, and a view that is not a Screen is skipped. The ad methods call
 * differently named Screen methods: applyBannerAdSettings calls showBanner and
 * applyPartnerAdSettings calls showPartnerAd.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.salary_cap.ScLeaderBoardsLeagueData;
import com.tordavio.fantasy.ui.common.viewmodel.ScoreboardModel;

import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * Hands the league standings loaded by {@link LeaderBoardsController} to the attached
 * {@link Screen} on the main thread; while no screen is attached the updates are dropped.
 */
public class LeaderBoardsView extends BasePresenter2 {

    /**
     * The league standings screen.
     */
    public interface Screen extends BaseView {

        void showLeagueData(ScLeaderBoardsLeagueData data);

        /**
         * The standings, with the ids of the teams the user may not open.
         */
        void showLabeledData(ScLeaderBoardsLeagueData data, List<String> blockedTeamIds);

        void showScoreboards(List<ScoreboardModel> scoreboards);

        void showStatus(String message);

        void showBanner(DfpSettings settings, AppPreferences preferences);

        void showPartnerAd(DfpSettings settings, AppPreferences preferences);

        void handleEvent(LeaderBoardsEvent event);
    }

    public void showLeagueData(ScLeaderBoardsLeagueData data) {
        post(screen -> screen.showLeagueData(data));
    }

    public void showLabeledData(ScLeaderBoardsLeagueData data, List<String> blockedTeamIds) {
        post(screen -> screen.showLabeledData(data, blockedTeamIds));
    }

    public void showScoreboards(List<ScoreboardModel> scoreboards) {
        post(screen -> screen.showScoreboards(scoreboards));
    }

    public void showStatus(String message) {
        post(screen -> screen.showStatus(message));
    }

    public void applyBannerAdSettings(DfpSettings settings, AppPreferences preferences) {
        post(screen -> screen.showBanner(settings, preferences));
    }

    public void applyPartnerAdSettings(DfpSettings settings, AppPreferences preferences) {
        post(screen -> screen.showPartnerAd(settings, preferences));
    }

    public void handleEvent(LeaderBoardsEvent event) {
        post(screen -> screen.handleEvent(event));
    }

    /**
     * Lets each public method describe its Screen call as a lambda for post.
     */
    private interface Update {
        void apply(Screen screen);
    }

    private void post(Update update) {
        runOnMainThread(new FutureTask<Void>(() -> {
            // Read into a local once, so the instanceof test and the call see the same view even
            // if the field changes meanwhile.
            BaseView current = view;
            if (current instanceof Screen) {
                update.apply((Screen) current);
            }
            return null;
        }));
    }
}
