/*
 * Response wrapper for a CompetitionFromToken payload. It has no setter, so data is filled only by
 * deserialization.
 */
package com.tordavio.fantasy.domain.models.responses;

import com.tordavio.fantasy.domain.models.CompetitionFromToken;

public class CompetitionFromTokenResponse extends BaseResponse {
    private CompetitionFromToken data;

    public CompetitionFromToken getData() {
        return data;
    }
}
