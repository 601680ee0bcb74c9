/*
 * Each request runs on the executor through DraftTeamProcess, and errorOf turns its result into
 * either a view call or an error. A successful save reports its message and then starts
 * loadWaivers again, so the tabs show the claims as the server now holds them. loadWaivers reports
 * errors with a retry snackbar, while saveWaivers uses a dialog.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.DraftActiveWaiver;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.draft.waiver.DraftWaiversActiveFragment;
import com.tordavio.fantasy.ui.draft.waiver.DraftWaiversOrderFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.FutureTask;

/**
 * Waivers of a draft team: builds the two tabs, loads the active claims and the priority order,
 * and saves the claims kept (in their new order) with the ids of the ones dropped. Requests run
 * on the background executor; results reach the attached view on the main thread.
 */
public class DraftWaiverPresenter extends BasePresenter2 {

    private final DraftTeamProcess repository;
    private final BackgroundExecutor executor;
    private final StringProvider strings;

    public DraftWaiverPresenter(BackgroundExecutor executor, StringProvider strings, DraftTeamProcess repository) {
        this.repository = repository;
        this.executor = executor;
        this.strings = strings;
    }

    /**
     * Active tab first, order tab second; the active tab reports reloads and saves to the screen.
     * Runs while the screen builds its views, before it is attached.
     */
    public <T extends DraftWaiverView & WaiverActionListener> void subscribe(T screen) {
        List<TabItem> tabs = new ArrayList<>(2);
        DraftWaiversActiveFragment activeFragment = DraftWaiversActiveFragment.newInstance();
        // Only the active tab gets the screen as its listener; the order tab gets none here.
        activeFragment.setListener(screen);
        tabs.add(new TabItem(activeFragment, strings.translate("draft_waivers_tab_active_label")));
        tabs.add(new TabItem(DraftWaiversOrderFragment.newInstance(), strings.translate("draft_waivers_tab_order_label")));
        // Calls the screen passed in directly, not the attached view, and not through
        // runOnMainThread.
        screen.showTabs(tabs);
    }

    public void loadWaivers(final String teamId) {
        setLoading(true);
        executor.execute(() -> {
            DraftWaiverResponse result = repository.fetchWaivers(teamId);
            // Loading ends before the status is checked, so both outcomes clear it.
            setLoading(false);
            if (result.getStatus() != ApiResult.SUCCESS) {
                showError(errorOf(result, ErrorAction.SNACKBAR_RETRY));
                return;
            }
            // Both lists come from fetchWaivers unchanged.
            onView(waiverView -> waiverView.showWaivers(result.getActiveWaivers(), result.getWaiverOrderItems()));
        });
    }

    public void saveWaivers(final String teamId, final List<DraftActiveWaiver> activeWaivers, final List<String> removedIds) {
        setLoading(true);
        executor.execute(() -> {
            ApiResult result = repository.postWaivers(teamId, activeWaivers,
                    removedIds != null ? removedIds : new ArrayList<String>());
            setLoading(false);
            if (result.getStatus() != ApiResult.SUCCESS) {
                showError(errorOf(result, ErrorAction.DIALOG_DISPLAY));
                return;
            }
            // The server's message wins; the fixed success text is used only when that message is
            // null.
            String message = result.getMessage() != null ? result.getMessage()
                    : strings.getString("draft_waivers_success_message");
            onView(waiverView -> waiverView.showSuccess(message));
            // Sets loading again and queues a separate fetch. A failure there is reported with a
            // retry snackbar, independent of the save that already succeeded.
            loadWaivers(teamId);
        });
    }

    private RfError errorOf(ApiResult result, ErrorAction action) {
        // A result's own error is used as it is; otherwise its message, or the generic one, is
        // paired with the given action.
        if (result.getError() != null) {
            return result.getError();
        }
        String message = result.getMessage() != null ? result.getMessage() : strings.getString("error_api_unexpected");
        return new RfError(message, action);
    }

    private interface ViewAction {
        void run(DraftWaiverView view);
    }

    private void onView(ViewAction action) {
        runOnMainThread(new FutureTask<Void>(() -> {
            DraftWaiverView current = (DraftWaiverView) view;
            // With no attached view, the update is dropped.
            if (current != null) {
                action.run(current);
            }
            return null;
        }));
    }
}
