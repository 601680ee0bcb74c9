/*
 * Models a league summary response: a BaseResponse whose nested Data holds the draft date, invite
 * message, name, token and a list of per-team score rows. Data and TeamScore each have a
 * no-argument constructor and one that sets values, and both expose only getters. The outer class
 * adds shortcuts that read through data and return null when data is absent, instead of throwing.
 */
package com.tordavio.fantasy.domain.models.draft.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;

import java.util.List;

public class DraftLeagueSummaryResponse extends BaseResponse {
    private Data data;

    /**
     * Only team_global_scores can be set by a constructor; the other four fields have no setter,
     * so Data(List) leaves them null.
     */
    public static class Data {
        private String draft_date;
        private String invite_message;
        private String name;
        private String token;
        private List<TeamScore> team_global_scores;

        public String getDate() {
            return draft_date;
        }

        public String getInviteMessage() {
            return invite_message;
        }

        public String getName() {
            return name;
        }

        public List<TeamScore> getTeamGlobalScores() {
            return team_global_scores;
        }

        public String getToken() {
            return token;
        }

        public Data(List<TeamScore> team_global_scores) {
            this.team_global_scores = team_global_scores;
        }

        public Data() {
        }
    }

    public static class TeamScore {
        private Integer defeats;
        private Integer draws;
        private Integer points;
        private Integer points_scored;
        private String team_name;
        private Integer victories;

        public Integer getDefeats() {
            return this.defeats;
        }

        public Integer getDraws() {
            return this.draws;
        }

        public Integer getPoints() {
            return this.points;
        }

        public Integer getPointsScored() {
            return this.points_scored;
        }

        public String getTeamName() {
            return this.team_name;
        }

        public Integer getVictories() {
            return this.victories;
        }

        /**
         * The parameter order differs from the field order: name, points, points_scored, then
         * victories, draws, defeats. Swapping the Integer arguments still compiles but mislabels
         * the row.
         */
        public TeamScore(String team_name, Integer points, Integer points_scored, Integer victories, Integer draws, Integer defeats) {
            this.team_name = team_name;
            this.points = points;
            this.points_scored = points_scored;
            this.victories = victories;
            this.draws = draws;
            this.defeats = defeats;
        }

        public TeamScore() {
        }
    }

    public DraftLeagueSummaryResponse() {
    }

    public Data getData() {
        return this.data;
    }

    /**
     * Reads draft_date directly and returns null both when data is null and when the date is
     * unset.
     */
    public String getDate() {
        return this.data != null ? this.data.draft_date : null;
    }

    public List<TeamScore> getTeamScores() {
        return this.data != null ? this.data.getTeamGlobalScores() : null;
    }

    public DraftLeagueSummaryResponse(Data data) {
        this.data = data;
    }
}
