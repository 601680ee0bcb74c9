/*
 * Response wrapper whose payload is a single HomeTeams object. The payload field has its own name
 * but is still read from the "data" key.
 */
package com.tordavio.fantasy.domain.models.responses;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.HomeTeams;

import org.jetbrains.annotations.Nullable;

public final class HomeTeamsResponse extends BaseResponse {
    /**
     * Without this annotation, Gson's default naming would look for a "homeTeams" key, and the
     * payload would stay null.
     */
    @SerializedName("data")
    @Nullable
    private HomeTeams homeTeams;

    public HomeTeamsResponse(@Nullable String str, @Nullable String str2, int i, @Nullable String str3) {
        super(str, str2, i, str3);
    }

    @Nullable
    public final HomeTeams getHomeTeams() {
        return homeTeams;
    }

    public final void setHomeTeams(@Nullable HomeTeams homeTeams) {
        this.homeTeams = homeTeams;
    }
}
