/*
 * Statistic names; getStatKey gives the suffix that FilterPairKey strings end with, for example
 * "goals" in "4gamesgoals".
 */
package com.tordavio.fantasy.domain.models.enums;

public enum StatKey {
    POINTS("points"),
    MINUTES("minutes"),
    GAMES("games"),
    GOALS("goals"),
    ASSISTS("assists"),
    CLEAN_SHEETS("cleansheets"),
    GOALS_CONCEDED("goalsconceded"),
    VALUE("value");

    private final String value;

    StatKey(String value){
        this.value = value;
    }

    public String getStatKey(){
        return value;
    }
}
