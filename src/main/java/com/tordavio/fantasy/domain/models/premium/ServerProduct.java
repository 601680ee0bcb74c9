/*
 * Gson model for one store product, with its id, period, duration in months and trial flag. Only
 * productId has a setter; the other fields are set solely through deserialization.
 */
package com.tordavio.fantasy.domain.models.premium;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ServerProduct implements Serializable {
    @SerializedName("months_duration")
    @Nullable
    private Integer monthsDuration;
    @SerializedName("period")
    @Nullable
    private String period;
    @SerializedName("product_id")
    @Nullable
    private String productId;
    /**
     * A Boolean, so there are three states: true, false, and null when the key is absent.
     */
    @SerializedName("trial")
    @Nullable
    private Boolean trial;

    @Nullable
    public final Integer getMonthsDuration() {
        return monthsDuration;
    }

    @Nullable
    public final String getPeriod() {
        return period;
    }

    @Nullable
    public final String getProductId() {
        return productId;
    }

    @Nullable
    public final Boolean getTrial() {
        return trial;
    }

    public final void setProductId(@Nullable String str) {
        this.productId = str;
    }
}
