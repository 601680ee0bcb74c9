/*
 * Stand-in for OneSignal's preferences store (OneSignal SDK, not served): i() names the
 * preferences file, d(file, key, default) reads a string from it.
 */
package com.onesignal;

import android.content.Context;

public class m2 {
    private static final String PREFS_NAME = "OneSignal";

    private final Context context;

    public m2(Context context) {
        this.context = context;
    }

    public String i() {
        return PREFS_NAME;
    }

    public String d(String prefsName, String key, String defaultValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getString(key, defaultValue);
    }
}
