/*
 * Holds a draft team's victory, draw and defeat counts as plain ints that start at 0. The fields
 * carry no @SerializedName, so Gson would fill them by field name, and a missing key leaves its
 * count at 0. Nothing here sums or checks the counts, and the setters accept any value, negatives
 * included.
 */
package com.tordavio.fantasy.domain.models.draft;

import java.io.Serializable;

/**
 * A draft team's record: victories, draws and defeats ("results_count").
 */
public class ResultsCount implements Serializable {

    private static final long serialVersionUID = -5560937311260858071L;

    private int victories;
    private int draws;
    private int defeats;

    public ResultsCount() {
    }

    public int getDefeats() {
        return defeats;
    }

    public int getDraws() {
        return draws;
    }

    public int getVictories() {
        return victories;
    }

    public void setDefeats(int defeats) {
        this.defeats = defeats;
    }

    public void setDraws(int draws) {
        this.draws = draws;
    }

    public void setVictories(int victories) {
        this.victories = victories;
    }
}
