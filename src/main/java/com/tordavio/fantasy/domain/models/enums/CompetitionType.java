/*
 * Competition kinds; Gson maps each constant to and from its JSON string via @SerializedName, and
 * getMode returns that same string.
 */
package com.tordavio.fantasy.domain.models.enums;

import com.google.gson.annotations.SerializedName;

public enum CompetitionType {
    @SerializedName("salary_cap_league")SALARY_CAP_LEAGUE("salary_cap_league"),
    @SerializedName("draft_league")DRAFT_LEAGUE("draft_league");

    private final String competition_type;

    CompetitionType(String competition_type) {
        this.competition_type = competition_type;
    }

    public String getMode() {
        return competition_type;
    }
}
