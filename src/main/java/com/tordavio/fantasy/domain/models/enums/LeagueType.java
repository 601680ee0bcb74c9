/*
 * League visibility, with each constant's lowercase string available from getLeagueType.
 */
package com.tordavio.fantasy.domain.models.enums;

public enum LeagueType {
    PRIVATE_LEAGUE("private"),
    PUBLIC_LEAGUE("public");

    private final String value;

    LeagueType(String value){
        this.value = value;
    }

    public String getLeagueType(){
        return value;
    }

    /**
     * Callers without a chosen type fall back to PRIVATE_LEAGUE.
     */
    public static LeagueType getDefaultValue(){
        return LeagueType.PRIVATE_LEAGUE;
    }
}
