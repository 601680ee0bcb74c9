/*
 * View contract for a team screen that shows a list of tabs and a team data model.
 */
package unnamed;

import com.tordavio.fantasy.ui.common.viewmodel.TabItem;
import com.tordavio.fantasy.ui.common.viewmodel.TeamDataModel;

import java.util.List;

public interface ScTeamSharedView extends BaseView {
    void showTabs(List<TabItem> tabs);

    void showTeam(TeamDataModel teamDataModel);
}
