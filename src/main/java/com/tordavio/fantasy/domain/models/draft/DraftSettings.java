/*
 * Adds draft-specific settings on top of BaseSettings by wrapping them in a nested Settings object
 * reached through getSettings. Settings holds a draft time range as a DisplayTimeUnit, league
 * creation limits and a minimum draft date as strings, and the trade options.
 */
package com.tordavio.fantasy.domain.models.draft;

import com.tordavio.fantasy.domain.models.BaseSettings;
import com.tordavio.fantasy.domain.models.DisplayTimeUnit;

import java.io.Serializable;

public class DraftSettings extends BaseSettings implements Serializable {

    /**
     * Null until setSettings is called, so callers must check it before reading any draft setting.
     */
    private Settings settings;

    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public static class Settings implements Serializable {

        private DisplayTimeUnit draft_time_range;
        /**
         * The creation limits are strings, not numbers, so comparing them with counts needs
         * parsing first.
         */
        private String max_league_creation_with_playoffs;
        private String max_league_creation;
        private String id;
        /**
         * Kept as an unparsed string, and no code here checks it against any draft date.
         */
        private String min_draft_date;
        private DraftTradesOptions trades_options;

        public DisplayTimeUnit getDraftTimeRange() {
            return draft_time_range;
        }

        public String getId() {
            return id;
        }

        public String getMaxLeagueCreation() {
            return max_league_creation;
        }

        public String getMaxLeagueCreationWithPlayoffs() {
            return max_league_creation_with_playoffs;
        }

        public String getMinDraftDate() {
            return min_draft_date;
        }

        public DraftTradesOptions getTradesOptions() {
            return trades_options;
        }

        public void setDraftTimeRange(DisplayTimeUnit draft_time_range) {
            this.draft_time_range = draft_time_range;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Writes max_league_creation_with_playoffs, the value getMaxLeagueCreationWithPlayoffs
         * returns.
         */
        public void setMaxLeagueCeationWithPlayoffs(String max_league_creation_with_playoffs) {
            this.max_league_creation_with_playoffs = max_league_creation_with_playoffs;
        }

        public void setMaxLeagueCreation(String max_league_creation) {
            this.max_league_creation = max_league_creation;
        }

        public void setMinDraftDate(String min_draft_date) {
            this.min_draft_date = min_draft_date;
        }

        public void setTradesOptions(DraftTradesOptions trades_options) {
            this.trades_options = trades_options;
        }
    }
}
