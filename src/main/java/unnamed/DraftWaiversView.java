package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftActiveWaiver;
import com.tordavio.fantasy.domain.models.draft.DraftWaiverOrderItem;
import com.tordavio.fantasy.ui.common.viewmodel.TabItem;

import java.util.List;

/**
 * View contract: show the tabs, the given waivers and the waiver order, the loading state and
 * errors, handle refresh requests, and detach when released.
 */
public interface DraftWaiversView {
	void showWaivers(List<DraftActiveWaiver> waivers, List<DraftWaiverOrderItem> waiverOrder);

	void showOrderItems(List<DraftWaiverOrderItem> waiverOrder);

	void setLoading(boolean loading);

	void showError(String message);

	void showTabs(List<TabItem> tabs);

	void displayError(BaseView view);

	void detach();
	
	void onRefresh();
}
