/*
 * Numeric stat with the average and the last-four-games average as doubles and the total as an
 * int. There are no setters, so unset values read as 0.
 */
package com.tordavio.fantasy.domain.models;

import java.io.Serializable;

public class PlayerStat implements Serializable {
    private double average;
    private double last_4_games_average;
    private int total;

    public double getAverage() {
        return average;
    }

    public double getLast4GamesAverage() {
        return last_4_games_average;
    }

    public int getTotal() {
        return total;
    }

}
