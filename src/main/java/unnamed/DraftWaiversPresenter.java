/*
 * Loads and submits draft waiver claims on a background executor and shows the results in a
 * two-tab view. loadWaivers and submitWaivers turn loading on, then run a repository call whose
 * response goes to showSearchResult or showOrderResult. Both handlers clear loading and show
 * either data or the response message. release detaches and drops the view and clears the
 * executor, resources and repository, so it must be the last call.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftActiveWaiver;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.draft.waiver.DraftWaiversActiveFragment;
import com.tordavio.fantasy.ui.draft.waiver.DraftWaiversOrderFragment;

import java.util.ArrayList;
import java.util.List;

public class DraftWaiversPresenter {
    private DraftWaiversView view;
    private BackgroundExecutor executor;
    private StringProvider resources;
    private DraftTeamProcess repository;
    private String searchQuery;

    public DraftWaiversPresenter(DraftWaiversView view, BackgroundExecutor executor, StringProvider resources, DraftTeamProcess repository) {
        this.view = view;
        this.executor = executor;
        this.resources = resources;
        this.repository = repository;
    }

    private void showSearchResult(DraftWaiverResponse result) {
        if (view == null) {
            return;
        }
        // A successful search fills both tabs at once, with the active waivers and the waiver
        // order.
        if (result.getStatus() == ApiResult.SUCCESS) {
            view.showWaivers(result.getActiveWaivers(), result.getWaiverOrderItems());
            view.setLoading(false);
        } else {
            view.setLoading(false);
            view.showError(result.getMessage());
        }
    }

    private void showOrderResult(DraftWaiverResponse result) {
        if (view == null) {
            return;
        }
        view.setLoading(false);
        if (result.getStatus() == ApiResult.SUCCESS) {
            view.showOrderItems(result.getWaiverOrderItems());
        } else {
            view.showError(result.getMessage());
        }
    }

    public void setupTabs(WaiverActionListener listener) {
        List<TabItem> tabItems = new ArrayList<>(2);
        DraftWaiversActiveFragment activeFragment = DraftWaiversActiveFragment.newInstance();
        activeFragment.setListener(listener);
        // Only the active tab receives the listener; the order tab is created without one.
        tabItems.add(new TabItem(activeFragment, resources.translate("draft_waivers_tab_active_label")));

        DraftWaiversOrderFragment orderFragment = DraftWaiversOrderFragment.newInstance();
        tabItems.add(new TabItem(orderFragment, resources.translate("draft_waivers_tab_order_label")));
        view.showTabs(tabItems);
    }

    public void showError(BaseView view) {
        this.view.displayError(view);
    }

    public void release() {
        if (view != null) {
            view.detach();
            view = null;
        }
        repository = null;
        resources = null;
        executor = null;
    }

    public void loadWaivers(final String searchQuery) {
        this.searchQuery = searchQuery;
        view.setLoading(true);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // The query is read from the field when the task runs, so if loadWaivers is
                    // called again before an earlier task starts, both tasks fetch the newest
                    // query.
                    showSearchResult(repository.fetchWaivers(DraftWaiversPresenter.this.searchQuery));
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    public void submitWaivers(final String claim, final List<DraftActiveWaiver> mappedClaims, final List<String> claimedPlayers) {
        view.setLoading(true);
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    showOrderResult(repository.postWaivers(claim, mappedClaims, claimedPlayers));
                } catch (NullPointerException e) {
                    // A NullPointerException, as when release has already cleared the repository,
                    // is printed and dropped here just as in loadWaivers.
                    e.printStackTrace();
                }
            }
        });
    }
}
