/*
 * Response wrapper that carries a OneSignalDevice as data, along with BaseResponse's messages and
 * error code.
 */
package com.tordavio.fantasy.domain.models.responses;

import com.tordavio.fantasy.domain.models.OneSignalDevice;

import org.jetbrains.annotations.Nullable;

public final class OneSignalDeviceResponse extends BaseResponse {
    @Nullable
    private OneSignalDevice data;

    /**
     * Builds the base part first, as Java requires, then stores the device. The error string stays
     * null.
     */
    public OneSignalDeviceResponse(@Nullable OneSignalDevice oneSignalDevice, @Nullable String str, @Nullable String str2, int i) {
        super(str, str2, i);
        this.data = oneSignalDevice;
    }

    @Nullable
    public final OneSignalDevice getData() {
        return data;
    }

    public final void setData(@Nullable OneSignalDevice oneSignalDevice) {
        this.data = oneSignalDevice;
    }
}
