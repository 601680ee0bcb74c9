/*
 * One callback receives the loaded team model together with the ad settings and a flag saying
 * whether ads are shown.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;

/**
 * A page that shows a team once its data is loaded.
 */
public interface TeamDataView {

    void onTeamDataLoaded(TeamDataModel data, DfpSettings dfpSettings, boolean showAds);
}
