/*
 * Holds a formation as four player counts, one per position group, set together by the
 * constructor.
 */
package com.tordavio.fantasy.domain.models;

import java.io.Serializable;

public class Tactic implements Serializable {

    /**
     * Single-letter fields map to positions only through the accessors: A is forwards, D
     * defenders, G goalkeepers, M midfielders.
     */
    private int A;
    private int D;
    private int G;
    private int M;

    /**
     * Argument order is goalkeepers, defenders, midfielders, forwards, so new Tactic(1, 4, 4, 2)
     * gives G=1, D=4, M=4, A=2.
     */
    public Tactic(int gk, int defenders, int midfielders, int forwards) {
        setGk(gk);
        setDefenders(defenders);
        setMidfielders(midfielders);
        setForwards(forwards);
    }

    public int getDefenders() {
        return D;
    }

    public int getForwards() {
        return A;
    }

    public int getGk() {
        return G;
    }

    public int getMidfielders() {
        return M;
    }

    public void setDefenders(int defenders) {
        this.D = defenders;
    }

    public void setForwards(int forwards) {
        this.A = forwards;
    }

    public void setGk(int gk) {
        this.G = gk;
    }

    public void setMidfielders(int midfielders) {
        this.M = midfielders;
    }
}
