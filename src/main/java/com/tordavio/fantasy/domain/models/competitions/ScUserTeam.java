/*
 * Represents a user's team in a salary-cap competition, built in code through its constructor. The
 * constructor passes type, label and image URL to UserTeam's constructor, then sets the rest
 * through setters, including the inherited competition name and gameweek number. Exclusive partner
 * settings, leaderboard and the exclusive-league flag stay null or false until set afterwards.
 * UserTeam's static getId casts to this class when the competition type is SALARY_CAP_LEAGUE and
 * returns its id.
 */
package com.tordavio.fantasy.domain.models.competitions;

import com.tordavio.fantasy.domain.models.ExclusivePartnerSettings;
import com.tordavio.fantasy.domain.models.PointsDisplay;
import com.tordavio.fantasy.domain.models.enums.CompetitionType;
import com.tordavio.fantasy.domain.models.enums.SalaryCapState;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;

public class ScUserTeam extends UserTeam {

    /**
     * Fixed version tag for Java serialization; changing it makes previously serialized instances
     * fail to deserialize.
     */
    private static final long serialVersionUID = 7345232553550323824L;
    private ExclusivePartnerSettings exclusive_partner_settings;
    private boolean exclusiveTeamLeague;
    private String id;
    private LeaderBoard leaderBoard;
    private PointsDisplay points_display;
    private String season_id;
    private SalaryCapState state;
    private String team_name;
    /**
     * Position and team total are kept as strings exactly as passed in, with no parsing or range
     * check.
     */
    private String team_position;
    private String total_teams;

    /**
     * Every argument is stored without checks, null included. For UserTeam.getId to succeed, id
     * must be non-null and competitionType must be SALARY_CAP_LEAGUE; any other type sends this
     * object down the draft-team cast, which fails.
     */
    public ScUserTeam(String id, CompetitionType competitionType, String competitionLabel, String competitionName, String teamName, String teamPosition, String totalTeams, String seasonId, SalaryCapState state, String teamImageUrl, Integer gameweekNumber, PointsDisplay pointsDisplay){
        super(competitionType, competitionLabel, teamImageUrl);
        setId(id);
        setTeamName(teamName);
        setTeamPosition(teamPosition);
        setTotalTeams(totalTeams);
        setCompetitionName(competitionName);
        setSeasonId(seasonId);
        setState(state);
        setGameweekNumber(gameweekNumber);
        setPointsDisplay(pointsDisplay);
    }

    /**
     * Private, so after construction no caller can change the position through a setter; the same
     * holds for setTotalTeams.
     */
    private void setTeamPosition(String team_position) {
        this.team_position = team_position;
    }

    private void setTotalTeams(String total_teams) {
        this.total_teams = total_teams;
    }

    public ExclusivePartnerSettings getExclusivePartnerSettings() {
        return exclusive_partner_settings;
    }

    public String getId() {
        return id;
    }

    public LeaderBoard getLeaderBoard() {
        return leaderBoard;
    }

    public PointsDisplay getPointsDisplay() {
        return points_display;
    }

    public String getSeasonId() {
        return season_id;
    }

    public SalaryCapState getState() {
        return state;
    }

    @Override
    public String getTeamName() {
        return team_name;
    }

    public String getTeamPosition() {
        return team_position;
    }

    public String getTotalTeams() {
        return total_teams;
    }

    public boolean isExclusiveTeamLeague() {
        return exclusiveTeamLeague;
    }

    public void setExclusivePartnerSettings(ExclusivePartnerSettings exclusive_partner_settings) {
        this.exclusive_partner_settings = exclusive_partner_settings;
    }

    public void setExclusiveTeamLeague(boolean exclusiveTeamLeague) {
        this.exclusiveTeamLeague = exclusiveTeamLeague;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLeaderBoard(LeaderBoard leaderBoard) {
        this.leaderBoard = leaderBoard;
    }

    public void setPointsDisplay(PointsDisplay points_display) {
        this.points_display = points_display;
    }

    public void setSeasonId(String season_id) {
        this.season_id = season_id;
    }

    public void setState(SalaryCapState state) {
        this.state = state;
    }

    @Override
    public void setTeamName(String team_name) {
        this.team_name = team_name;
    }
}
