/*
 * Pairs a nullable Boolean key with its display label for one playoffs filter choice. toString
 * returns the label, so string conversion shows the text rather than the key. A null key is
 * allowed, and DraftFilterUtils uses it for the entry it adds first.
 */
package com.tordavio.fantasy.domain.models.filters.draft;

import java.io.Serializable;

public class PlayoffsFilterItem implements Serializable {

    private String displayLabel;
    private Boolean key;

    public PlayoffsFilterItem(final Boolean key, final String displayLabel) {
        setKey(key);
        setDisplayLabel(displayLabel);
    }

    public String getDisplayLabel() {
        return this.displayLabel;
    }

    public Boolean getKey() {
        return this.key;
    }

    public void setDisplayLabel(final String displayLabel) {
        this.displayLabel = displayLabel;
    }

    public void setKey(final Boolean key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return getDisplayLabel();
    }
}
