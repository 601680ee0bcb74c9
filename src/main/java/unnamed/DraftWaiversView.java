package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftActiveWaiver;
import com.tordavio.fantasy.domain.models.draft.DraftWaiverOrderItem;

import java.util.List;

/**
 * View contract: show the given waivers and the waiver order, the loading state and errors, and
 * handle refresh requests.
 */
public interface DraftWaiversView {
	void showWaivers(List<DraftActiveWaiver> waivers, List<DraftWaiverOrderItem> waiverOrder);

	void showOrderItems(List<DraftWaiverOrderItem> waiverOrder);

	void setLoading(boolean loading);

	void showError(String message);
	
	void onRefresh();
}
