package com.tordavio.fantasy.domain.models.salary_cap;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Holds only the leaderboard list, with no setter, so the field is filled only by reflective
 * deserialization or by code in this package; the getter returns null until then.
 */
public class ScLobbyLeaguesData implements Serializable {

    List<LeaderBoard> leaderBoards;

    @SerializedName("total_count")
    int totalCount;

    public List<LeaderBoard> getLeaderBoards() {
        return leaderBoards;
    }

    /**
     * How many leagues the lobby holds over all its pages.
     */
    public int getTotalCount() {
        return totalCount;
    }
}
