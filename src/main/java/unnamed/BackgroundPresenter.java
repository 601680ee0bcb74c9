/*
 * Queues view updates for a team screen instead of calling the view directly. Each public post
 * method, and the setLoading override, wraps a private helper in a FutureTask and hands it to
 * postTask from BasePresenter2, so the update runs whenever that queue executes it. The helpers
 * return Void because a FutureTask built from a lambda needs a Callable result. All helpers but
 * the loading one cast the shared view field to ScTeamView, so those posts need a view of that
 * type when the task runs.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeamShare;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;
import com.tordavio.fantasy.utils.DfpAds;

import java.util.List;
import java.util.concurrent.FutureTask;

public class BackgroundPresenter extends BasePresenter2 {

    /**
     * Unlike the other helpers, this one does no cast and works on any view type BasePresenter2
     * holds.
     */
    private Void setLoadingState(boolean loadingVisible) throws Exception {
        view.setLoadingVisible(loadingVisible);
        return null;
    }

    private Void showText(String text) throws Exception {
        ((ScTeamView) view).showMessage(text);
        return null;
    }

    private Void showTeamShare(ScTeamShare scTeamShare) throws Exception {
        ((ScTeamView) view).shareTeam(scTeamShare);
        return null;
    }

    private Void showTabItems(List<TabItem> tabItems) throws Exception {
        ((ScTeamView) view).setTabs(tabItems);
        return null;
    }

    /**
     * The banner and interstitial helpers take different slot types, so each needs its own post
     * method even though both pass the same settings and preferences.
     */
    private Void setAdSettings(DfpSettings dfpSettings, AppPreferences preferences, DfpAds.BannerSlot slot) throws Exception {
        ((ScTeamView) view).setupBannerAd(dfpSettings, preferences, slot);
        return null;
    }

    private Void applyAdConfig(DfpSettings dfpSettings, AppPreferences preferences, DfpAds.InterstitialSlot slot) throws Exception {
        ((ScTeamView) view).setupInterstitialAd(dfpSettings, preferences, slot);
        return null;
    }

    private Void showTeam(ScTeam team) throws Exception {
        ((ScTeamView) view).setTeam(team);
        return null;
    }

    private Void showTeamData(TeamDataModel teamDataModel) throws Exception {
        ((ScTeamView) view).setTeamData(teamDataModel);
        return null;
    }

    /**
     * Arguments are captured by the lambda when the task is posted; the view call happens later,
     * when postTask's queue runs it.
     */
    public void postAdSettings(DfpSettings dfpSettings, AppPreferences preferences, DfpAds.BannerSlot slot) {
        this.postTask(new FutureTask<>(() -> this.setAdSettings(dfpSettings, preferences, slot)));
    }

    public void postTeamData(TeamDataModel model) {
        this.postTask(new FutureTask<>(() -> this.showTeamData(model)));
    }

    public void postAdConfig(DfpSettings dfpSettings, AppPreferences preferences, DfpAds.InterstitialSlot slot) {
        this.postTask(new FutureTask<>(() -> this.applyAdConfig(dfpSettings, preferences, slot)));
    }

    public void postTeamShare(ScTeamShare scTeamShare) {
        this.postTask(new FutureTask<>(() -> showTeamShare(scTeamShare)));
    }

    public void postText(String param) {
        this.postTask(new FutureTask<>(() -> showText(param)));
    }

    public void postTeam(ScTeam param) {
        this.postTask(new FutureTask<>(() -> showTeam(param)));
    }

    /**
     * Routes loading changes through the same task queue as the other updates, so they run in the
     * order the calls were made to this presenter.
     */
    @Override
    public void setLoading(boolean show) {
        this.postTask(new FutureTask<>(() -> setLoadingState(show)));
    }

    public void postTabs(List<TabItem> tabItems) {
        this.postTask(new FutureTask<>(() -> showTabItems(tabItems)));
    }
}
