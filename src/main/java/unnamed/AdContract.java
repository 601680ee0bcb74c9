/*
 * A presenter drives this view contract. It pushes the tab list, asks for an interstitial with
 * given ad settings, opens screens by class, and hands work to the UI thread.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;

import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * A salary-cap leagues screen: its tabs, the interstitial it may show before opening a tab, and
 * the screens it opens.
 */
public interface AdContract extends BaseView {

    void setTabs(List<TabItem> tabs);

    void showAd(DfpSettings dfpSettings);

    void onLaunchActivity(Class<?> activityClass);

    void runOnUiThread(FutureTask<Void> task);
}
