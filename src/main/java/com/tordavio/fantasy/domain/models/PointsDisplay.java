/*
 * Holds total and week points as strings. The fields are public, so they can be set directly, and
 * the getters just return them.
 */
package com.tordavio.fantasy.domain.models;

import java.io.Serializable;

public class PointsDisplay implements Serializable {
    public String total_points;
    public String week_points;

    public PointsDisplay() {
    }

    public String getTotalPoints() {
        return total_points;
    }

    public String getWeekPoints() {
        return week_points;
    }
}
