/*
 * Two-method callback the waivers tab calls on its host: a reload with no arguments, and a save
 * carrying both the kept claims and the removed ids.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.draft.DraftActiveWaiver;

import java.util.List;

/**
 * What the active-waivers tab asks of the screen holding it: reload the claims from the server,
 * or save the claims kept (in their order) and the ids of the ones removed.
 */
public interface WaiverActionListener {

    void loadWaivers();

    void saveWaivers(List<DraftActiveWaiver> activeWaivers, List<String> removedIds);
}
