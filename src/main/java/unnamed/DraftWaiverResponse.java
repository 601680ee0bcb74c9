/*
 * Carries a result code from ApiResult and, when built with lists, the active waivers and the
 * waiver-order items. The code-only and error constructors leave both lists null, so the getters
 * can return null.
 */
package unnamed;

import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.draft.DraftActiveWaiver;
import com.tordavio.fantasy.domain.models.draft.DraftWaiverOrderItem;

import java.util.List;

public class DraftWaiverResponse extends ApiResult {

    private List<DraftActiveWaiver> activeWaivers;

    public List<DraftActiveWaiver> getActiveWaivers() {
        return activeWaivers;
    }

    public List<DraftWaiverOrderItem> getWaiverOrderItems() {
        return waiverOrderItems;
    }

    private List<DraftWaiverOrderItem> waiverOrderItems;

    public DraftWaiverResponse(int i) {
        super(i);
    }

    /**
     * Keeps the given lists by reference, so later changes to them show through the getters.
     */
    public DraftWaiverResponse(int code,  List<DraftActiveWaiver> waivers, List<DraftWaiverOrderItem> items) {
        super(code);
        activeWaivers = waivers;
        waiverOrderItems = items;
    }

    public DraftWaiverResponse(int code, String errorMessage, RfError error) {
        super(code, errorMessage, error);
    }
}
