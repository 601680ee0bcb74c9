package com.tordavio.fantasy.domain.models.draft.responses;

import com.tordavio.fantasy.domain.models.draft.DraftRound;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

/**
 * serialVersionUID is fixed so serialized forms stay compatible while fields change.
 */
public class DraftCurrentRoundResponse extends BaseResponse {
    private static final long serialVersionUID = -7860239463514367452L;

    private DraftRound data;

    /**
     * Getter, DraftRound.
     *
     * @return DraftRound
     */
    public DraftRound getDraftRound() {
        // Returns the field named data; getter and setter names differ.
        return this.data;
    }

    /**
     * Setter, Body.
     *
     * @param body DraftRound, represents the body of the response.
     */
    public void setData(DraftRound body) {
        this.data = body;
    }
}
