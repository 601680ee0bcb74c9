/*
 * Per-team transfer and wildcard rules: transfers still available, points to deduct, and flags for
 * the first round and the wildcard state. There are no setters, so the values stay as built.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import java.io.Serializable;

public class TeamRules implements Serializable {

    private int available_transfers;
    private boolean available_wildcard;
    private boolean first_round;
    private Double points_to_deduct;
    private boolean wildcard;
    private boolean wildcard_active;

    /**
     * Argument order differs from field order. For example, new TeamRules(4.0, true, false, true,
     * 2) means a deduction of 4.0, a wildcard held but not active, the first round, and 2
     * transfers available.
     */
    public TeamRules(Double points_to_deduct, boolean wildcard, boolean wildcard_active, boolean first_round, int available_transfers) {
        this.points_to_deduct = points_to_deduct;
        this.wildcard = wildcard;
        this.wildcard_active = wildcard_active;
        this.first_round = first_round;
        this.available_transfers = available_transfers;
    }

    public int getAvailableTransfers() {
        return available_transfers;
    }

    public Double getPointsToDeduct() {
        return points_to_deduct;
    }

    public boolean hasWildCard() {
        return wildcard;
    }

    public boolean isFirstRound() {
        return first_round;
    }

    public boolean isWildCardActive() {
        return wildcard_active;
    }

    public boolean isWildCardAvailable() {
        return available_wildcard;
    }
}
