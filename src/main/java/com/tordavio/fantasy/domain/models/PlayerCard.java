/*
 * Groups a player's schedule table and splits table. There are no setters and no field
 * constructor, so both stay null unless deserialization or reflection fills them.
 */
package com.tordavio.fantasy.domain.models;

import java.io.Serializable;

public class PlayerCard implements Serializable {

    private ScheduleTable schedule_table;
    private SplitsTable splits_table;

    public PlayerCard() {
    }

    public ScheduleTable getScheduleTable() {
        return schedule_table;
    }

    public SplitsTable getSplitsTable() {
        return splits_table;
    }
}
