/*
 * Pairs a DisplayTimeUnit with its display label. getValue turns the unit into the compact text
 * the request uses, and toString returns the label so a list adapter shows it. Serializable lets
 * the model travel in a Bundle or Intent.
 */
package com.tordavio.fantasy.ui.draft.leagues.viewmodel;

import com.tordavio.fantasy.domain.models.DisplayTimeUnit;

import java.io.Serializable;

/**
 * A duration the create-league screen offers (how long a trade stays open), with the label shown
 * for it.
 */
public class DisplayTimeUnitModel implements Serializable {

    private final DisplayTimeUnit timeUnit;
    private final String label;

    public DisplayTimeUnitModel(DisplayTimeUnit timeUnit, String label) {
        this.timeUnit = timeUnit;
        this.label = label;
    }

    /**
     * The duration as the league request carries it: the amount and the unit's letter, as "24h".
     */
    public String getValue() {
        if (timeUnit == null) {
            return null;
        }
        // MINUTE maps to m and DAY to d, and every other unit falls back to h; for example, 30
        // minutes gives "30m" and 2 days gives "2d".
        String unit = timeUnit.getDisplayTimeUnit() == DisplayTimeUnit.TimeUnit.MINUTE ? "m"
                : timeUnit.getDisplayTimeUnit() == DisplayTimeUnit.TimeUnit.DAY ? "d" : "h";
        return timeUnit.getValue() + unit;
    }

    public String getLabel() {
        return label;
    }

    @Override
    public String toString() {
        return label;
    }
}
