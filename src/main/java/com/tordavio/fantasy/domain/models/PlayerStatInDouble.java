/*
 * Same three stats as PlayerStat, except the total is a double, so fractional totals are kept. It
 * is read-only, and anything never filled reads as 0.0.
 */
package com.tordavio.fantasy.domain.models;

import java.io.Serializable;

public class PlayerStatInDouble implements Serializable {
    private double average;
    private double last_4_games_average;
    private double total;

    public double getAverage() {
        return average;
    }

    public double getLast4GamesAverage() {
        return last_4_games_average;
    }

    public double getTotal() {
        return total;
    }

}
