/*
 * BaseResponse subclass whose ScCreatePrivateLeagueData payload is fixed once by the constructor
 * and only read afterwards.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.ScCreatePrivateLeagueData;

import org.jetbrains.annotations.NotNull;

public final class ScCreatePrivateLeagueResponse extends BaseResponse {
    @NotNull
    private final ScCreatePrivateLeagueData data;

    @NotNull
    public final ScCreatePrivateLeagueData getData() {
        return this.data;
    }

    /**
     * NotNull is an annotation only; the constructor stores whatever it receives without checking.
     */
    public ScCreatePrivateLeagueResponse(@NotNull ScCreatePrivateLeagueData data) {
        super();
        this.data = data;
    }
}
