/*
 * Holds salary cap limits: players per club, a Tactic for players per position, a budget, a squad
 * size and a per-transfer cost, with getters but no setters.
 */
package com.tordavio.fantasy.domain.models.salary_cap;

import com.tordavio.fantasy.domain.models.Tactic;

import java.io.Serializable;

public class Rules implements Serializable {
    private int max_players_per_club;
    private Tactic players_per_position;
    private double budget;
    private int max_players;
    private double cost_per_transfer;

    /**
     * Money values are doubles, so sums of the budget and transfer costs are subject to
     * floating-point rounding.
     */
    public Rules(int max_players_per_club, Tactic players_per_position, double budget, int max_players, double cost_per_transfer) {
        this.max_players_per_club = max_players_per_club;
        this.players_per_position = players_per_position;
        this.budget = budget;
        this.max_players = max_players;
        this.cost_per_transfer = cost_per_transfer;
    }

    public double getBudget() {
        return budget;
    }

    public double getCostPerTransfer() {
        return cost_per_transfer;
    }

    public int getMaxPlayers() {
        return max_players;
    }

    public int getMaxPlayersPerClub() {
        return max_players_per_club;
    }

    public Tactic getPlayersPerPosition() {
        return players_per_position;
    }

    /**
     * Leaves every number at 0 and the Tactic null.
     */
    public Rules() {
    }
}
