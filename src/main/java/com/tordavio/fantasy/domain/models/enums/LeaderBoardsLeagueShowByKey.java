/*
 * Leaderboard time spans; TOTAL maps to "general" rather than "total", so getShowByKey and name()
 * differ.
 */
package com.tordavio.fantasy.domain.models.enums;

public enum LeaderBoardsLeagueShowByKey {
    TOTAL("general"),
    WEEK("week"),
    MONTH("month");

    private final String value;

    LeaderBoardsLeagueShowByKey(String value){
        this.value = value;
    }

    public String getShowByKey(){
        return value;
    }
}
