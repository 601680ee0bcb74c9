/*
 * Response wrapper whose "data" key holds a list of AvailableCompetition. Error and message fields
 * come from BaseResponse.
 */
package com.tordavio.fantasy.domain.models.responses;

import com.tordavio.fantasy.domain.models.AvailableCompetition;

import java.util.List;

public class AvailableCompetitionResponse extends BaseResponse {
    private List<AvailableCompetition> data;

    /**
     * Builds a response that carries messages and an error code, and leaves data null.
     */
    public AvailableCompetitionResponse(String userMessage, String developerMessage, int errorCode, String error) {
        super(userMessage, developerMessage, errorCode, error);
    }

    public List<AvailableCompetition> getData() {
        return data;
    }

    public void setData(List<AvailableCompetition> data) {
        this.data = data;
    }
}
