/*
 * Besides the screen's own calls, maps BaseView's hooks onto it: errors go to handleError, and UI
 * tasks go through runOnUiThread5 to runOnMainThread.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.DraftActiveWaiver;
import com.tordavio.fantasy.domain.models.draft.DraftWaiverOrderItem;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;

import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * The waivers screen of a draft team: its two tabs (active claims, priority order), the lists
 * loaded into them and the outcome of a save.
 */
public interface DraftWaiverView extends BaseView {

    /**
     * DraftWaiverPresenter.subscribe calls this with the active tab first and the order tab
     * second.
     */
    void showTabs(List<TabItem> tabs);

    /**
     * Either list may be null, and its tab is then left as it is.
     */
    void showWaivers(List<DraftActiveWaiver> activeWaivers, List<DraftWaiverOrderItem> waiverOrder);

    void showSuccess(String message);

    void handleError(RfError error);

    @Override
    default void onError(RfError error) {
        handleError(error);
    }

    @Override
    default void runOnUi(FutureTask<Void> task) {
        // Overriding runOnUiThread5 changes where every runOnUi task runs.
        runOnUiThread5(task);
    }

    default void runOnUiThread5(FutureTask<Void> task) {
        runOnMainThread(task);
    }

    default void onNavigationTarget(Class<?> target) {
        navigateTo(target);
    }
}
