/*
 * BaseResponse subclass holding the public leagues data; only a getter is declared, and nothing in
 * this class assigns data.
 */
package com.tordavio.fantasy.domain.models.draft.responses;

import com.tordavio.fantasy.domain.models.draft.DraftPublicLeaguesData;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

public class DraftPublicLeaguesResponse extends BaseResponse {
    private DraftPublicLeaguesData data;

    public DraftPublicLeaguesData getData() {
        return this.data;
    }
}
