/*
 * Declares what the my-team screen's presenter can ask of it: fill the page tabs, show the team
 * and the data built from it, place a banner and an interstitial ad in the named slots using the
 * ad settings and the user's preferences, open the share sheet for a team, and show a plain
 * message.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeamShare;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;
import com.tordavio.fantasy.utils.DfpAds;

import java.util.List;

/**
 * The my-team screen: its pages, the team header, the players, the ads and the share sheet.
 */
public interface ScTeamView extends BaseView {

    void setTabs(List<TabItem> tabs);

    void setTeam(ScTeam team);

    void setTeamData(TeamDataModel teamData);

    void setupBannerAd(DfpSettings dfpSettings, AppPreferences preferences, DfpAds.BannerSlot slot);

    void setupInterstitialAd(DfpSettings dfpSettings, AppPreferences preferences, DfpAds.InterstitialSlot slot);

    void shareTeam(ScTeamShare teamShare);

    void showMessage(String message);
}
