/*
 * BaseResponse subclass holding a nullable list of LeaderBoard entries in data; with no setter or
 * constructor here, getData returns null unless something outside this class assigns the field.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.LeaderBoard;

import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ScExclusiveLeaguesResponse extends BaseResponse {

    @Nullable
    private List<LeaderBoard> data;

    @Nullable
    public final List<LeaderBoard> getData() {
        return this.data;
    }
}
