/*
 * Adds to the team-data view what a transfers page needs: an analytics name and the promo-video
 * switch.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;

/**
 * A page of the transfers screen (pitch or table).
 */
public interface ScTransferPage extends TeamDataView {

    /**
     * The analytics name of the page.
     */
    String getScreenName();

    /**
     * Shows or hides the offer of a promotional video that unlocks extra transfers.
     */
    void setPromoVideoEnabled(boolean enabled);

    /**
     * Lets the transfers screen bind data through this name; it passes every argument straight to
     * onTeamDataLoaded.
     */
    default void bindTeamData(TeamDataModel data, DfpSettings dfpSettings, boolean showAds) {
        onTeamDataLoaded(data, dfpSettings, showAds);
    }
}
