/*
 * Stand-in for the OneSignal push SDK (not served): the calls the app makes under this build's
 * minified names (M0 init with context, C1 app id, F1 opened-notification handler, g1 permission
 * prompt) plus getDeviceState(). Nothing arrives from a push service: a notification is opened only
 * when a test sends one through deliverForTest.
 */
package com.onesignal;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.app.NotificationManagerCompat;

import org.json.JSONObject;

import java.util.UUID;

public final class OneSignal {

    /** Outcome of a push permission request. */
    public enum k0 {
        PERMISSION_GRANTED,
        PERMISSION_DENIED
    }

    /** Receives the outcome of a permission handler. */
    public interface f0 {
        void a(k0 result);
    }

    /** Receives whether the push permission prompt ended granted. */
    public interface PermissionPromptHandler {
        void a(boolean granted);
    }

    private static final String PREFS_NAME = "onesignal_standin";
    private static final String PREF_PLAYER_ID = "player_id";

    private static Context appContext;
    private static String appId;
    private static c3.d0 openedHandler;

    private OneSignal() {
    }

    /** Initialises with the application context. */
    public static synchronized void M0(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Sets the app id; the device gets its player id once both context and app id are set. */
    public static synchronized void C1(String id) {
        appId = id;
    }

    /** Sets the handler that runs when the user opens a notification. */
    public static synchronized void F1(c3.d0 handler) {
        openedHandler = handler;
    }

    /**
     * Answers the push permission prompt with whether notifications are enabled for the app; no
     * dialog is shown and nothing is granted that the system has not granted.
     */
    public static void g1(boolean fallbackToSettings, PermissionPromptHandler handler) {
        Context context;
        synchronized (OneSignal.class) {
            context = appContext;
        }
        boolean granted = context != null && NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (handler != null) {
            handler.a(granted);
        }
    }

    /** The device's push state, or null before M0 and C1 have both been called. */
    public static synchronized OSDeviceState getDeviceState() {
        if (appContext == null || appId == null) {
            return null;
        }
        return new OSDeviceState(playerId(appContext));
    }

    /**
     * Test hook: opens a notification with the given title and additional data, as if the user had
     * tapped it, through the handler set with F1. Returns false when no handler is set.
     */
    public static boolean deliverForTest(String title, JSONObject additionalData) {
        c3.d0 handler;
        synchronized (OneSignal.class) {
            handler = openedHandler;
        }
        if (handler == null) {
            return false;
        }
        handler.a(new a2(new r1(title, additionalData)));
        return true;
    }

    /** One id per installation, kept in the app's preferences. */
    private static String playerId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String id = prefs.getString(PREF_PLAYER_ID, null);
        if (id == null) {
            // A random id made on the device; OneSignal gets the player id by registering the
            // device with its server, so no server knows this one.
            id = UUID.randomUUID().toString();
            prefs.edit().putString(PREF_PLAYER_ID, id).apply();
        }
        return id;
    }
}
