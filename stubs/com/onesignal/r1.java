/*
 * Stand-in for OneSignal's notification payload (OneSignal SDK, not served): d() is the
 * additional data (keys such as "url", "deeplink", "inapp"), l() the title.
 */
package com.onesignal;

import org.json.JSONObject;

public final class r1 {
    private final String title;
    private final JSONObject additionalData;

    r1(String title, JSONObject additionalData) {
        this.title = title;
        this.additionalData = additionalData;
    }

    public JSONObject d() {
        return additionalData;
    }

    public String l() {
        return title;
    }
}
