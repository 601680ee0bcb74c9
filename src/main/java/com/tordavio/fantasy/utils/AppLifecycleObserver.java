/*
 * On every ON_START it stores today's local date as yyyy-MM-dd text from LocalDate.toString,
 * skipping the write when the stored date already matches, so several foregrounds on one day write
 * once; other events are ignored.
 */
package com.tordavio.fantasy.utils;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import org.threeten.bp.LocalDate;

import unnamed.AppPreferences;

/**
 * Observes the whole process: each time the app comes to the foreground, the day of that session
 * is stored as the active session date.
 */
public class AppLifecycleObserver implements LifecycleEventObserver {

    /**
     * Package-private so AppInitializer can read the current competition id through it.
     */
    final AppPreferences preferences;

    public AppLifecycleObserver(AppPreferences preferences) {
        this.preferences = preferences;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            String today = LocalDate.now().toString();
            if (!today.equals(preferences.getActiveSessionDate())) {
                preferences.setActiveSessionDate(today);
            }
        }
    }
}
