/*
 * Stand-in for OneSignal's opened-notification result (OneSignal SDK, not served): d() is the
 * notification that was opened.
 */
package com.onesignal;

public final class a2 {
    private final r1 notification;

    a2(r1 notification) {
        this.notification = notification;
    }

    public r1 d() {
        return notification;
    }
}
