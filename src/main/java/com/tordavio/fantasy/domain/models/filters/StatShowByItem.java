/*
 * Pairs a StatShowByKey with its display label. getShowByItems creates three or four of these,
 * depending on mode, for StatsModel's show-by list. toString returns the label, read directly from
 * the field.
 */
package com.tordavio.fantasy.domain.models.filters;

import com.tordavio.fantasy.domain.models.enums.StatShowByKey;

import java.io.Serializable;

public class StatShowByItem implements Serializable {

    private String display_label;
    private StatShowByKey key;

    public StatShowByItem(String displayLabel, StatShowByKey key) {
        setDisplayLabel(displayLabel);
        setKey(key);
    }

    public String getDisplayLabel() {
        return display_label;
    }

    public StatShowByKey getKey() {
        return key;
    }

    public void setDisplayLabel(String displayLabel) {
        this.display_label = displayLabel;
    }

    public void setKey(StatShowByKey key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return display_label;
    }
}
