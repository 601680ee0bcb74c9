/*
 * Mutable holder for one opponent entry: acronym, date-time, name, round and a table display
 * string, all kept as unparsed strings.
 */
package com.tordavio.fantasy.domain.models;

import java.io.Serializable;

public class Opponent implements Serializable {
    private String acronym;
    private String datetime;
    private String name;
    private String round;
    private String table_display;

    /**
     * Leaves every field null until the setters run.
     */
    public Opponent() {

    }

    public String getAcronym() {
        return acronym;
    }

    public String getDatetime() {
        return datetime;
    }

    public String getName() {
        return name;
    }

    public String getRound() {
        return round;
    }

    public String getTableDisplay() {
        return table_display;
    }

    public void setAcronym(String acronym) {
        this.acronym = acronym;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRound(String round) {
        this.round = round;
    }

    public void setTableDisplay(String table_display) {
        this.table_display = table_display;
    }

    /**
     * Arguments map to fields under other names: shortName to acronym, lastOpponent to name, date
     * to datetime and homeAway to table_display. Round comes first, unlike the field order.
     */
    public Opponent(String round,
                    String shortName,
                    String lastOpponent,
                    String date,
                    String homeAway) {
        setAcronym(shortName);
        setDatetime(date);
        setName(lastOpponent);
        setRound(round);
        setTableDisplay(homeAway);
    }
}
