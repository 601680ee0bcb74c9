/*
 * BaseResponse subclass carrying a nullable ScLobbyLeaguesData payload that can be set after
 * construction; the only constructor forwards user message, developer message, code and error to
 * the superclass.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.google.gson.annotations.SerializedName;
import com.tordavio.fantasy.domain.models.responses.BaseResponse;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.tordavio.fantasy.domain.models.salary_cap.ScLobbyLeaguesData;

public final class ScLobbyLeaguesResponse extends BaseResponse {
    /**
     * Gson maps the JSON key data onto this field, so the field's own name never appears in the
     * JSON.
     */
    @SerializedName(value = "data")
    @Nullable
    private ScLobbyLeaguesData scLobbyViewModel;

    @Nullable
    public final ScLobbyLeaguesData getScLobbyViewModel() {
        return scLobbyViewModel;
    }

    public final void setScLobbyViewModel(@Nullable ScLobbyLeaguesData scLobbyViewModel) {
        this.scLobbyViewModel = scLobbyViewModel;
    }

    public ScLobbyLeaguesResponse(@NotNull String userMessage, @NotNull String developerMessage, int code, @NotNull String error) {
        super(userMessage, developerMessage, code, error);
    }
}
