/*
 * Exclusive league states as Gson reads them from JSON; getValue returns the stored wire string,
 * marked @NotNull.
 */
package com.tordavio.fantasy.domain.models.enums;

import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.NotNull;

public enum ExclusiveLeagueState {
    @SerializedName("initial") INITIAL("initial"),
    /**
     * The wire name differs from the constant name, since JSON "partner_pending" maps to PENDING,
     * so name() cannot stand in for getValue().
     */
    @SerializedName("partner_pending") PENDING("partner_pending"),
    @SerializedName("verified") VERIFIED("verified"),
    @SerializedName("invalid_uuid") INVALID_UUID("invalid_uuid");

    @NotNull
    private final String value;

    ExclusiveLeagueState(String value) {
        this.value = value;
    }

    @NotNull
    public final String getValue() {
        return value;
    }
}
