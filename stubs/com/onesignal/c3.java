/*
 * Stand-in for OneSignal's main class under another build's minified name (OneSignal SDK, not
 * served): X() gives the device state, d0 is the opened-notification handler. It shares its state
 * with OneSignal.
 */
package com.onesignal;

public final class c3 {

    /** Runs when the user opens a notification. */
    public interface d0 {
        void a(a2 result);
    }

    private c3() {
    }

    public static OSDeviceState X() {
        return OneSignal.getDeviceState();
    }
}
