/*
 * Callbacks a presenter uses to drive the soccer root screen: it passes home teams with the
 * selected team for the drawer, picks the bottom navigation tab for a competition type, and asks
 * for toolbar and drawer resets.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.HomeTeams;
import com.tordavio.fantasy.domain.models.competitions.UserTeam;
import com.tordavio.fantasy.domain.models.enums.BottomNavTag;
import com.tordavio.fantasy.domain.models.enums.CompetitionType;

/**
 * The root screen with the teams drawer and the bottom navigation.
 */
public interface SoccerRootView extends RootView {

    void showHomeTeams(HomeTeams homeTeams, UserTeam selectedTeam);

    void showBottomNavigation(BottomNavTag bottomNavTag, CompetitionType type);

    void showMoreOptions();

    void onCompetitionSelected(String competitionId);

    void refreshToolbar();

    void resetDrawerTeams();
}
