/*
 * A utility that returns a fresh Handler on the main looper on every call; nothing is cached.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Each call gives a new Handler bound to the main looper, for delivering results on the main thread.
 */
final class MainThreadHandler {
    static Handler get() {
        return new Handler(Looper.getMainLooper());
    }
}
