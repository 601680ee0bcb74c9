/*
 * Stat aggregation modes; getShowByKey gives the prefix of FilterPairKey strings, such as "avg" in
 * "avgpoints".
 */
package com.tordavio.fantasy.domain.models.enums;

public enum StatShowByKey {
    TOTAL("total"),
    LAST_4_GAMES("4games"),
    BY_GAME("avg"),
    ROUND("round");

    private final String value;

    StatShowByKey(String value){
        this.value = value;
    }

    public String getShowByKey(){
        return value;
    }
}
