/*
 * Pairs a round number with its points, which are stored as a string rather than a number; the
 * constructor sets both, and the setters can later replace either one or set it to null.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class DiscardedRounds implements Serializable {

    private @Nullable Integer round_number;

    private @Nullable String points;

    /**
     * The int argument is autoboxed into the Integer field, so an instance fresh from this
     * constructor never holds a null round number.
     */
    public DiscardedRounds(int roundNumber, @NotNull String points){
        this.round_number = roundNumber;
        this.points = points;
    }

    public final @Nullable String getPoints() {
        return this.points;
    }

    public final @Nullable Integer getRound_number() {
        return this.round_number;
    }

    public final void setPoints(@Nullable String points) {
        this.points = points;
    }

    public final void setRound_number(@Nullable Integer roundNumber) {
        this.round_number = roundNumber;
    }


}
