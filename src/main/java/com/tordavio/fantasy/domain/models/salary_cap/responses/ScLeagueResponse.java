/*
 * BaseResponse subclass whose payload is one nullable LeaderBoard, readable and replaceable after
 * construction.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;

import org.jetbrains.annotations.Nullable;

public final class ScLeagueResponse extends BaseResponse {
    /**
     * Gson reads and writes this field under the JSON key data, so a payload sent as data lands in
     * leaderBoard.
     */
    @SerializedName(value = "data")
    @Nullable
    private LeaderBoard leaderBoard;

    @Nullable
    public final LeaderBoard getLeaderBoard() {
        return leaderBoard;
    }

    public final void setLeaderBoard(@Nullable LeaderBoard leaderBoard) {
        this.leaderBoard = leaderBoard;
    }
}
