/*
 * Pairs an integer amount with a minute, hour or day unit; Gson's SerializedName reads the enum
 * constants from the JSON codes "m", "h" and "d".
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DisplayTimeUnit implements Serializable {

    private int value;
    private TimeUnit display_time_unit;

    public enum TimeUnit {
        @SerializedName("m") MINUTE,
        @SerializedName("h") HOUR,
        @SerializedName("d") DAY
    }

    public DisplayTimeUnit(int value, TimeUnit displayTimeUnit) {
        this.setValue(value);
        this.setDisplayTimeUnit(displayTimeUnit);
    }

    /**
     * Two instances are equal when both the amount and the unit match, so 5 HOUR equals 5 HOUR but
     * not 5 DAY.
     */
    @Override
    public boolean equals(Object obj) {
        DisplayTimeUnit dtu = (DisplayTimeUnit) obj;
        return this.value == dtu.value && this.getDisplayTimeUnit().equals(dtu.getDisplayTimeUnit());
    }

    public TimeUnit getDisplayTimeUnit() {
        return display_time_unit;
    }

    public int getValue() {
        return value;
    }

    public void setDisplayTimeUnit(TimeUnit displayTimeUnit) {
        display_time_unit = displayTimeUnit;
    }

    public void setValue(int value) {
        this.value = value;
    }
}
