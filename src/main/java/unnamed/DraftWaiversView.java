package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftActiveWaiver;

import java.util.List;

/**
 * View contract: show the given waivers, and handle refresh requests.
 */
public interface DraftWaiversView {
	void showWaivers(List<DraftActiveWaiver> waivers, List<String> callableClicked);
	
	void onRefresh();
}
