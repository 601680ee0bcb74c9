/*
 * Presenter whose public methods wrap view updates in FutureTasks handed to the inherited execute;
 * each task casts the shared view field and returns null as its Void result.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.Country;
import com.tordavio.fantasy.domain.models.Team;
import com.tordavio.fantasy.domain.models.UserPartnerSettingsConfigs;
import com.tordavio.fantasy.ui.salary_cap.create_team.ScCreateTeamSelectPlayersActivity;

import java.util.List;
import java.util.concurrent.FutureTask;

public class CreateTeamPresenter2 extends BasePresenter2 {

    private Void showSelectPlayersScreen() throws Exception {
        view.onActivityClassSelected(ScCreateTeamSelectPlayersActivity.class);
        return null;
    }

    /**
     * Updates the view in a fixed order: name, teams, countries with the team number, then partner
     * settings; the cast throws ClassCastException if the view is not a CreateTeamView.
     */
    private Void applyTeamSetup(String teamName, List<Team> teams, List<Country> countries, int teamNumber, UserPartnerSettingsConfigs teamSetupBalance) throws Exception{
        ((CreateTeamView) view).showTeamName(teamName);
        ((CreateTeamView) view).showTeams(teams);
        ((CreateTeamView) view).showCountries(countries, teamNumber);
        ((CreateTeamView) view).applyPartnerSettings(teamSetupBalance);
        return null;
    }


    public void openSelectPlayers(){
        execute(new FutureTask<>(() -> {
            return showSelectPlayersScreen();
        }));
    }

    public void saveTeamSetup( List<Team>teams, List<Country> countries,UserPartnerSettingsConfigs salaryCap, int teamNumber,String partnerTeamName){
        execute(new FutureTask<>(() -> {
            // Arguments are reordered here: partnerTeamName becomes the team name and salaryCap
            // becomes the partner settings.
            return applyTeamSetup(partnerTeamName,teams,countries,teamNumber,salaryCap
            );
        }));
    }
}
