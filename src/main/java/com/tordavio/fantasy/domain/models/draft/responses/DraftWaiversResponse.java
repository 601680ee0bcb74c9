/*
 * BaseResponse subclass holding the draft waivers; the constructor forwards status, error, code
 * and message to BaseResponse and leaves data null until setData stores it.
 */
package com.tordavio.fantasy.domain.models.draft.responses;

import com.tordavio.fantasy.domain.models.draft.DraftWaivers;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

public class DraftWaiversResponse extends BaseResponse {

    private DraftWaivers data;

    public DraftWaiversResponse(String status, String error, int code, String message) {
        super(status, error, code, message);
    }

    public DraftWaivers getDraftWaivers() {
        return this.data;
    }

    public void setData(DraftWaivers data) {
        this.data = data;
    }
}
