/*
 * Carries one nullable player id, bound by Gson to the JSON key player_id; it is null when the key
 * is absent and the setter was never called.
 */
package com.tordavio.fantasy.domain.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class OneSignalDevice implements Serializable {
    @SerializedName("player_id")
    @Nullable
    private String playerId;

    @Nullable
    public final String getPlayerId() {
        return playerId;
    }

    public final void setPlayerId(@Nullable String playerId) {
        this.playerId = playerId;
    }
}
