/*
 * Pairs a StatKey with its display label for a stat choice list such as StatsModel's statsList.
 * toString reads the field directly, so it returns the same label as getDisplayLabel.
 */
package com.tordavio.fantasy.domain.models.filters;

import com.tordavio.fantasy.domain.models.enums.StatKey;

import java.io.Serializable;

public class StatItem implements Serializable {

    private String display_label;
    private StatKey key;

    public StatItem(String displayLabel, StatKey key) {
        setDisplayLabel(displayLabel);
        setKey(key);
    }

    public String getDisplayLabel() {
        return display_label;
    }

    public StatKey getKey() {
        return key;
    }

    public void setDisplayLabel(String displayLabel) {
        this.display_label = displayLabel;
    }

    public void setKey(StatKey key) {
        this.key = key;
    }

    @Override
    public String toString() {
        return display_label;
    }
}
