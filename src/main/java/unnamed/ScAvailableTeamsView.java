/*
 * Screen contract that the available-teams presenter drives: showTeams once per load, then one of
 * the three join outcomes.
 */
package unnamed;

import com.tordavio.fantasy.ui.salary_cap.create_team.viewmodel.ScAvailableTeamModel;

import java.util.List;

/**
 * The chooser of the teams that join a league by its invitation: the user's teams that may still
 * join, and what follows a join.
 */
public interface ScAvailableTeamsView extends BaseView {

    /**
     * Receives the presenter's budgetLeft as count and teamsLimit as max, with the create-team row
     * already last in teams.
     */
    void showTeams(List<ScAvailableTeamModel> teams, int count, int max);

    /**
     * Joined, and nothing more is asked.
     */
    void onLeagueJoined();

    /**
     * Joined, and the user asked to create a new team for the league as well.
     */
    void onLeagueJoinedCreateTeam();

    /**
     * The user picked no team of his but a new one: the team creation opens at once.
     */
    void openCreateTeamData();

    void openScreen(Class screen);
}
