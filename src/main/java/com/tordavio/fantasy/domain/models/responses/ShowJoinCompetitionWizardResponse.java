/*
 * Response wrapper for a ShowJoinCompetitionWizard payload read from the "data" key.
 */
package com.tordavio.fantasy.domain.models.responses;

import com.tordavio.fantasy.domain.models.ShowJoinCompetitionWizard;

public class ShowJoinCompetitionWizardResponse extends BaseResponse {
    private ShowJoinCompetitionWizard data;

    public ShowJoinCompetitionWizardResponse(String userMessage, String developerMessage, int errorCode, String error) {
        super(userMessage, developerMessage, errorCode, error);
    }

    /**
     * Returns null until deserialization or setData fills the field.
     */
    public ShowJoinCompetitionWizard getData() {
        return data;
    }

    public void setData(ShowJoinCompetitionWizard data) {
        this.data = data;
    }
}
