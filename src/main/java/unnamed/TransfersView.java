/*
 * Joins BaseView with PlayersHostView for the transfers screen; both ad callbacks take the
 * competition's ad settings together with an AdConfig.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.domain.models.RuleError;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;

import java.util.List;

/**
 * The transfers screen: the pages (pitch and table), the planned team with its transfer rules,
 * a broken rule, the ads, and the way to the confirmation.
 */
public interface TransfersView extends BaseView, PlayersHostView {

    void setupTabs(List<TabItem> tabs);

    void showTeamData(TeamDataModel teamDataModel);

    void showRuleError(RuleError ruleError);

    void loadBannerAd(DfpSettings dfpSettings, AdConfig adConfig);

    void loadInterstitialAd(DfpSettings dfpSettings, AdConfig adConfig);

    void openTransfersConfirm();
}
