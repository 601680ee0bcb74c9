/*
 * Stand-in for Firebase Crashlytics (not served): records locally what it is given (exceptions and
 * log lines, also written to the Android log) and sends nothing anywhere.
 */
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FirebaseCrashlytics {
    private static final String TAG = "Crashlytics";
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> exceptions = Collections.synchronizedList(new ArrayList<>());
    private final List<String> logs = Collections.synchronizedList(new ArrayList<>());
    private volatile boolean collectionEnabled;

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        exceptions.add(throwable);
        Log.w(TAG, "non-fatal recorded", throwable);
    }

    public void log(String message) {
        logs.add(message);
        Log.i(TAG, String.valueOf(message));
    }

    /** Kept as the switch for sending; the stand-in records either way and never sends. */
    public void setCrashlyticsCollectionEnabled(boolean enabled) {
        // Held in memory only; Crashlytics saves this setting so that it lasts across app
        // launches.
        collectionEnabled = enabled;
    }
}
