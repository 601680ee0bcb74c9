/*
 * Response wrapper whose payload is a list of AccountTeams, read from the "data" key. Error fields
 * come from BaseResponse.
 */
package com.tordavio.fantasy.domain.models.responses;

import com.tordavio.fantasy.domain.models.AccountTeams;

import java.util.List;

public class AccountTeamsResponse extends BaseResponse {
    private List<AccountTeams> data;

    public AccountTeamsResponse(String userMessage, String developerMessage, int errorCode, String error) {
        super(userMessage, developerMessage, errorCode, error);
    }

    /**
     * The accessor name differs from the field, but Gson reads the field itself, so the JSON key
     * stays "data".
     */
    public List<AccountTeams> getUserAvailableTeams() {
        return data;
    }

    public void setUserAvailableTeams(List<AccountTeams> userAvailableTeams) {
        this.data = userAvailableTeams;
    }
}
