/*
 * Same three stats as PlayerStat, but held as strings. It is read-only here, and each getter
 * returns null if the value was never filled.
 */
package com.tordavio.fantasy.domain.models;

import java.io.Serializable;

public class PlayerStatDisplay implements Serializable {
    private String average;
    private String last_4_games_average;
    private String total;

    public String getAverage() {
        return average;
    }

    public String getLast4GamesAverage() {
        return last_4_games_average;
    }

    public String getTotal() {
        return total;
    }
}
