/*
 * BaseResponse subclass bundling a nullable ScTeam with a nullable list of ScPlayer entries, both
 * settable after construction. One constructor forwards message, code and error to the superclass.
 * The other leaves both fields null.
 */
package com.tordavio.fantasy.domain.models.salary_cap.responses;

import com.tordavio.fantasy.domain.models.responses.BaseResponse;
import com.tordavio.fantasy.domain.models.salary_cap.ScPlayer;
import com.tordavio.fantasy.domain.models.salary_cap.ScTeam;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ScTeamResponse extends BaseResponse {
    @Nullable
    private List<? extends ScPlayer> players;
    @Nullable
    private ScTeam scTeam;

    @Nullable
    public final List<ScPlayer> getPlayers() {
        // The cast to a List of ScPlayer is unchecked and returns the stored list itself, so
        // elements read from it are ScPlayer or a subtype.
        return (List<ScPlayer>) this.players;
    }

    @Nullable
    public final ScTeam getScTeam() {
        return this.scTeam;
    }

    public final void setPlayers(@Nullable List<? extends ScPlayer> players) {
        this.players = players;
    }

    public final void setScTeam(@Nullable ScTeam scTeam) {
        this.scTeam = scTeam;
    }

    public ScTeamResponse(@NotNull String userMessage, @NotNull String developerMessage, int code, @NotNull String error) {
        super(userMessage, developerMessage, code, error);
    }

    public ScTeamResponse() {
    }
}
