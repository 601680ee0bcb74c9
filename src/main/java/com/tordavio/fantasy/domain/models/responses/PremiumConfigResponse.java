/*
 * Response wrapper whose "data" key holds the premium-package PremiumConfig, not the payments one.
 */
package com.tordavio.fantasy.domain.models.responses;

import com.tordavio.fantasy.domain.models.premium.PremiumConfig;

import org.jetbrains.annotations.Nullable;

public final class PremiumConfigResponse extends BaseResponse {
    @Nullable
    private PremiumConfig data;

    /**
     * Uses the overload without an error string, so error stays null.
     */
    public PremiumConfigResponse(@Nullable String str, @Nullable String str2, int i) {
        super(str, str2, i);
    }

    @Nullable
    public final PremiumConfig getData() {
        return data;
    }

    public final void setData(@Nullable PremiumConfig premiumConfig) {
        this.data = premiumConfig;
    }
}
