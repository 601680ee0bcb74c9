/*
 * Holds one response for browsing public leagues: a list of league summaries, a total count and
 * the filter choices on offer. League carries each league's basic figures, while FilterOptions
 * only exposes lists of allowed values for ordering, playoffs and user counts.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;
import java.util.List;

public class DraftPublicLeaguesData implements Serializable {

    private FilterOptions filter_options;
    private List<League> leagues;
    /**
     * Stored independently of leagues, so nothing here keeps it equal to leagues.size().
     */
    private int total_leagues;

    public FilterOptions getFilterOptions() {
        return filter_options;
    }

    public List<League> getLeagues() {
        return leagues;
    }

    public int getTotalLeagues() {
        return total_leagues;
    }

    public void setFilterOptions(FilterOptions filter_options) {
        this.filter_options = filter_options;
    }

    public void setLeagues(List<League> leagues) {
        this.leagues = leagues;
    }

    public void setTotalLeagues(int total_leagues) {
        this.total_leagues = total_leagues;
    }

    /**
     * Exposes getters only, and nothing in this class assigns its four lists.
     */
    public static class FilterOptions implements Serializable {

        private List<String> order;
        private List<String> order_by;
        private List<Boolean> playoffs;
        private List<Integer> users_number;

        public List<String> getOrderBy() {
            return order_by;
        }

        public List<Boolean> getPlayoffs() {
            return playoffs;
        }

        /**
         * The getter name differs from its field: getSortOrder returns order.
         */
        public List<String> getSortOrder() {
            return order;
        }

        public List<Integer> getUsersNumber() {
            return users_number;
        }
    }

    /**
     * Summary of one public league, with draft_date kept as an unparsed string.
     */
    public static class League implements Serializable {

        private String draft_date;
        private String id;
        private int max_teams;
        private String name;
        private boolean playoffs;
        /**
         * Nothing checks teams_count against max_teams, so a count above the cap is stored as
         * given.
         */
        private int teams_count;

        public String getDraftDate() {
            return draft_date;
        }

        public String getId() {
            return id;
        }

        public int getMaxTeams() {
            return max_teams;
        }

        public String getName() {
            return name;
        }

        public int getTeamsCount() {
            return teams_count;
        }

        public boolean hasPlayoffs() {
            return playoffs;
        }

        public void setDraftDate(String draft_date) {
            this.draft_date = draft_date;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMaxTeams(int max_teams) {
            this.max_teams = max_teams;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPlayoffs(boolean playoffs) {
            this.playoffs = playoffs;
        }

        public void setTeamsCount(int teams_count) {
            this.teams_count = teams_count;
        }
    }
}
