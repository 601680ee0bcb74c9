/*
 * Response wrapper for a PlayerStats payload stored in the "data" field.
 */
package com.tordavio.fantasy.domain.models.responses;

import com.tordavio.fantasy.domain.models.PlayerStats;

public class PlayerStatsResponse extends BaseResponse {
    private PlayerStats data;

    public PlayerStatsResponse(String userMessage, String developerMessage, int errorCode, String error) {
        super(userMessage, developerMessage, errorCode, error);
    }

    /**
     * The getter and setter are named stats, but the JSON key is still "data".
     */
    public PlayerStats getStats() {
        return data;
    }

    public void setStats(PlayerStats data) {
        this.data = data;
    }
}
