/*
 * BaseResponse subclass whose data field holds the team of the created league; only a getter is
 * declared, and nothing in this class assigns data.
 */
package com.tordavio.fantasy.domain.models.draft.responses;

import com.tordavio.fantasy.domain.models.draft.DraftCreateLeagueTeam;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

public class DraftCreateLeagueResponse extends BaseResponse {
    private DraftCreateLeagueTeam data;

    public DraftCreateLeagueTeam getData() {
        return this.data;
    }
}
