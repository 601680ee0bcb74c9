package unnamed;

import android.app.Application;
import android.util.Log;

import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import org.threeten.bp.ZoneId;

/**
 * Work the Application does first in onCreate, before the dependency graph is built.
 */
public final class EarlyInitializer {

    private static final String TAG = "EarlyInitializer";

    private EarlyInitializer() {
    }

    public static void init(Application application) {
        installRxErrorHandler();
        preloadTimeZones();
    }

    /**
     * An error that reaches no subscriber (the stream was already disposed, for example when the
     * screen closed during a request) is logged instead of ending the process. Any other error
     * still goes to the thread's handler.
     */
    private static void installRxErrorHandler() {
        RxJavaPlugins.setErrorHandler(error -> {
            if (error instanceof UndeliverableException) {
                Log.w(TAG, "Undeliverable error", error.getCause());
                return;
            }
            Thread thread = Thread.currentThread();
            if (thread.getUncaughtExceptionHandler() != null) {
                thread.getUncaughtExceptionHandler().uncaughtException(thread, error);
            }
        });
    }

    /**
     * The time-zone rules are read from their data file on first use; reading them on a
     * background thread now keeps that off the first screen's main thread.
     */
    private static void preloadTimeZones() {
        Thread loader = new Thread(() -> {
            try {
                ZoneId.systemDefault().getRules();
            } catch (RuntimeException e) {
                Log.w(TAG, "Time-zone rules not loaded", e);
            }
        }, "tz-preload");
        loader.setDaemon(true);
        loader.start();
    }
}
