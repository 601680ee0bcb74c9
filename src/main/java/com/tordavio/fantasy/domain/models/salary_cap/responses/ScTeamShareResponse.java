/*
 * BaseResponse subclass carrying a nullable ScTeamShare payload that setData can replace.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeamShare;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScTeamShareResponse extends BaseResponse {
    @Nullable
    private ScTeamShare data;

    @Nullable
    public final ScTeamShare getData() {
        return this.data;
    }

    public final void setData(@Nullable ScTeamShare data) {
        this.data = data;
    }

    /**
     * The only constructor; it forwards the four values to the superclass and leaves data null
     * until setData runs.
     */
    public ScTeamShareResponse(@NotNull String userMessage, @NotNull String developerMessage, int code, @NotNull String error) {
        super(userMessage, developerMessage, code, error);
    }
}
