/*
 * Presenter that turns a team selection model and DFP settings into view calls, each queued
 * through the inherited execute as a FutureTask returning null.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DfpSettings;
import com.tordavio.fantasy.ui.common.viewmodel.TeamSelectionModel;

import java.util.concurrent.FutureTask;

public class TeamSelectionPresenter extends BasePresenter2 {
    /**
     * Prepares the view before showing budget and players; the cast to TeamSelectionView throws if
     * the view is another type.
     */
    private Void showTeamSelection(TeamSelectionModel teamSelectionModel) throws Exception{
        ((TeamSelectionView)view).prepareTeamSelection();
        ((TeamSelectionView)view).showAvailableBudget(teamSelectionModel.getAvailableBudget());
        ((TeamSelectionView)view).showPlayers(teamSelectionModel.getPlayers());
            return null;
    }
    private Void applyDfpSettings(DfpSettings dfpSettings, AppPreferences appPreferences) throws Exception{
        ((TeamSelectionView)view).setDfpSettings(dfpSettings,appPreferences);
        return null;
    }
    public void loadTeamSelection(TeamSelectionModel teamSelectionModel){
        execute(new FutureTask<>(() -> showTeamSelection(teamSelectionModel)));
    }
    public void loadDfpSettings(DfpSettings dfpSettings, AppPreferences appPreferences){
        // Passes the settings and preferences to the view unchanged.
        execute(new FutureTask<>(() -> applyDfpSettings(dfpSettings,appPreferences)));
    }

}
