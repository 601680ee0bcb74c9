/*
 * Declares the screens the token presenter drives: the league preview, a warning, and one team
 * screen per game mode.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.AvailableCompetition;
import com.tordavio.fantasy.domain.models.CompetitionFromToken;

/**
 * The invitation-token screen: it shows the league a token belongs to and opens the team screen
 * of that league's game mode.
 */
public interface InsertTokenView extends BaseView {

    void showLeagueFromToken(CompetitionFromToken competitionData);

    void showWarning(String message);

    void openScTeamSelection(AvailableCompetition competition, String token, String leagueName);

    void openDraftCreateTeam(AvailableCompetition competition, String token, String leagueName);

    void onClassResult(Class clazz);

    @Override
    default void onNavigate(Class<?> activityClass) {
        onClassResult(activityClass);
        openActivity(activityClass);
    }
}
