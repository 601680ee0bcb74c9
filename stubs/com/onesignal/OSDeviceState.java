/*
 * Stand-in for OneSignal's device state (OneSignal SDK, not served): the player id, read as
 * getUserId() by most callers and as a() through the other build's c3.X().
 */
package com.onesignal;

public final class OSDeviceState {
    private final String userId;

    OSDeviceState(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public String a() {
        return userId;
    }
}
