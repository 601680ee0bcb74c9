/*
 * Ties one show-by enum key to two provider texts, a key label and a display label. Unlike the
 * other filter items it does not override toString, so string conversion gives Object's default
 * text rather than either label.
 */
package com.tordavio.fantasy.domain.models.filters.salary_cap;

import com.tordavio.fantasy.domain.models.enums.LeaderBoardsLeagueShowByKey;

import java.io.Serializable;

public class LeaderBoardsLeagueFilterShowByItem implements Serializable {

    /**
     * Separate from displayLabel; LeaderBoardsFilterUtils fills each of the two from its own
     * lookup key.
     */
    private String keyLabel;
    private LeaderBoardsLeagueShowByKey key;
    private String displayLabel;

    public LeaderBoardsLeagueFilterShowByItem(final LeaderBoardsLeagueShowByKey key,
                                              final String keyLabel,
                                              final String displayLabel) {
        setKey(key);
        setKeyLabel(keyLabel);
        setDisplayLabel(displayLabel);
    }

    public String getDisplayLabel() {
        return this.displayLabel;
    }

    public LeaderBoardsLeagueShowByKey getKey() {
        return this.key;
    }

    public String getKeyLabel() {
        return this.keyLabel;
    }

    public void setDisplayLabel(final String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public void setKey(final LeaderBoardsLeagueShowByKey key) {
        this.key = key;
    }

    public void setKeyLabel(final String keyLabel) {
        this.keyLabel = keyLabel;
    }
}
