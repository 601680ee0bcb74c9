/*
 * Tracks start-up through activity-creation callbacks registered on the application when the
 * singleton is built. The constructor asks the package manager for the launcher activity's class
 * name. StartTracker sets launcherStarted when that class is created, and sets ready when any
 * other activity is created afterwards. isOnboarded reads the current competition id through the
 * preferences held by the application's lifecycle observer. init must run before getInstance,
 * which throws otherwise.
 */
package com.tordavio.fantasy.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.tordavio.fantasy.TordaVioApplication;

/**
 * Knows how far the app has started in this process. It is ready once the launcher screen, which
 * loads the initial configuration, has handed over to another screen; a screen opened straight
 * from a link before that does not count. The user is onboarded once a competition has been
 * chosen.
 */
public final class AppInitializer {

    private static AppInitializer instance;

    private final TordaVioApplication application;
    private final String launcherClassName;
    /**
     * Volatile because the callbacks write on the main thread while isReady may be read from
     * others; both flags only ever go from false to true.
     */
    private volatile boolean launcherStarted;
    private volatile boolean ready;

    private AppInitializer(TordaVioApplication application) {
        this.application = application;
        Intent launchIntent = application.getPackageManager().getLaunchIntentForPackage(application.getPackageName());
        ComponentName launcher = launchIntent != null ? launchIntent.getComponent() : null;
        // With no launch intent the name is null, no activity matches it, and ready never becomes
        // true.
        this.launcherClassName = launcher != null ? launcher.getClassName() : null;
        application.registerActivityLifecycleCallbacks(new StartTracker());
    }

    /**
     * Called once per process, from the application's onCreate.
     */
    public static synchronized void init(TordaVioApplication application) {
        // A second call builds a fresh instance with both flags false and registers another
        // tracker.
        instance = new AppInitializer(application);
    }

    /**
     * Throws IllegalStateException before init.
     */
    public static synchronized AppInitializer getInstance() {
        if (instance == null) {
            throw new IllegalStateException("AppInitializer.init has not been called");
        }
        return instance;
    }

    public boolean isReady() {
        return ready;
    }

    public boolean isOnboarded() {
        AppLifecycleObserver observer = application.lifecycleObserver;
        // False when the application has no observer yet or no competition is stored.
        return observer != null && observer.preferences.getCurrentCompetitionId() != null;
    }

    /**
     * Only the creation of activities tells how far the start-up got; the other callbacks are not
     * needed.
     */
    private final class StartTracker implements Application.ActivityLifecycleCallbacks {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            // Example: launcher created sets launcherStarted, then the next screen sets ready; a
            // screen opened from a link first changes nothing, and a later launcher recreation
            // leaves ready true.
            boolean isLauncher = activity.getClass().getName().equals(launcherClassName);
            if (isLauncher) {
                launcherStarted = true;
            } else if (launcherStarted) {
                ready = true;
            }
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
        }
    }
}
