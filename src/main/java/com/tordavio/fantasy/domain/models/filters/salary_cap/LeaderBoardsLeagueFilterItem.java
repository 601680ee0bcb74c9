/*
 * Pairs an int key with a display label for one entry in the gameweek or month list of the
 * leaderboard filter model. toString returns the stored label directly, so it gives null when no
 * label was set.
 */
package com.tordavio.fantasy.domain.models.filters.salary_cap;

import java.io.Serializable;

public class LeaderBoardsLeagueFilterItem implements Serializable {

    private String displayLabel;
    private int key;

    public LeaderBoardsLeagueFilterItem(final String displayLabel,
                                        final int key) {
        setDisplayLabel(displayLabel);
        setKey(key);
    }

    public String getDisplayLabel() {
        return this.displayLabel;
    }

    public int getKey() {
        return this.key;
    }

    public void setDisplayLabel(final String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public void setKey(final int key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return this.displayLabel;
    }
}
