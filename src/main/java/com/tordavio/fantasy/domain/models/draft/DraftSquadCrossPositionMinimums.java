/*
 * Pairs a list of position strings with a single integer minimum; DraftCompetitionRules holds a
 * list of these.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;
import java.util.List;

public class DraftSquadCrossPositionMinimums implements Serializable {

    private List<String> positions;
    private int minimum;

    /**
     * Neither value is checked, so an empty positions list or a negative minimum is stored
     * unchanged.
     */
    public DraftSquadCrossPositionMinimums(List<String> positions, int minimum) {
        setPositions(positions);
        setMinimum(minimum);
    }

    public int getMinimum() {
        return minimum;
    }

    public List<String> getPositions() {
        return positions;
    }

    public void setMinimum(int minimum) {
        this.minimum = minimum;
    }

    public void setPositions(List<String> positions) {
        this.positions = positions;
    }
}
