/*
 * Serializable holder that pairs an available competition with two flags saying whether draft and
 * sc play are available for it; the constructor sets all three through the setters. Being
 * Serializable lets it travel as an intent extra. Writing it succeeds only if the competition
 * object can itself be serialized.
 */
package com.tordavio.fantasy.ui.leagues.viewmodel;

import com.tordavio.fantasy.domain.models.AvailableCompetition;

import java.io.Serializable;

public class AvailableLeagueModel implements Serializable {
    private AvailableCompetition competition;
    private boolean isDraftAvailable;
    private boolean isScAvailable;

    public AvailableLeagueModel(AvailableCompetition competition, boolean isDraftAvailable, boolean isScAvailable) {
        setCompetition(competition);
        setDraftAvailability(isDraftAvailable);
        setScAvailability(isScAvailable);
    }

    public AvailableCompetition getCompetition() {
        return competition;
    }

    public boolean isDraftAvailable() {
        return isDraftAvailable;
    }

    public boolean isScAvailable() {
        return isScAvailable;
    }

    public void setCompetition(AvailableCompetition competition) {
        this.competition = competition;
    }

    public void setDraftAvailability(boolean isDraftAvailable) {
        this.isDraftAvailable = isDraftAvailable;
    }

    public void setScAvailability(boolean isScAvailable) {
        this.isScAvailable = isScAvailable;
    }
}
