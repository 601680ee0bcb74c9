/*
 * Response wrapper for a PlayerCard payload read from "data". It has no setter for the payload.
 */
package com.tordavio.fantasy.domain.models.responses;

import com.tordavio.fantasy.domain.models.PlayerCard;

public class PlayerCardResponse extends BaseResponse {
    private PlayerCard data;

    public PlayerCardResponse(String userMessage, String developerMessage, int errorCode, String error) {
        super(userMessage, developerMessage, errorCode, error);
    }

    /**
     * The accessor name differs from the field; Gson still reads the "data" key.
     */
    public PlayerCard getPlayerCard() {
        return data;
    }
}
