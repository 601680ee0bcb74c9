package com.tordavio.fantasy.domain.models.responses;

import com.tordavio.fantasy.domain.models.competitions.Competition;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * Response wrapper whose "data" key holds a list of Competition. The payload is nullable and
 * starts out null after construction.
 */
public final class CompetitionSettingsResponse extends BaseResponse {
    @Nullable
    private List<Competition> data;

    /**
     * Passes the user message, developer message, error code and error straight to BaseResponse.
     */
    public CompetitionSettingsResponse(@Nullable String str, @Nullable String str2, int i, @Nullable String str3) {
        super(str, str2, i, str3);
    }

    @Nullable
    public final List<Competition> getData() {
        return data;
    }

    public final void setData(@Nullable List<Competition> list) {
        this.data = list;
    }
}
