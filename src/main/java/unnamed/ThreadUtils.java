/*
 * Turns a thread's current stack into JSON, and decides from it whether a hang counts for
 * reporting. Each method takes its own stack snapshot, so two calls on a running thread may see
 * different frames.
 */
package unnamed;

import org.json.JSONArray;

/**
 * Reads a thread's stack for ANR reports.
 */
final class ThreadUtils {

    /**
     * Matched against frame class names with startsWith, so any package below this prefix counts.
     */
    private static final String SDK_PREFIX = "com.facebook";

    private ThreadUtils() {
    }

    /**
     * The thread's stack frames as a JSON array of strings, innermost frame first.
     */
    static String getStackTrace(Thread thread) {
        JSONArray frames = new JSONArray();
        for (StackTraceElement element : thread.getStackTrace()) {
            // Each frame in StackTraceElement's toString form: class, method and source position.
            frames.put(element.toString());
        }
        return frames.toString();
    }

    /**
     * True when the thread is stuck in SDK code, that is, when a frame of its stack belongs to the
     * SDK; only such hangs are reported.
     */
    static boolean isAnr(Thread thread) {
        for (StackTraceElement element : thread.getStackTrace()) {
            if (element.getClassName().startsWith(SDK_PREFIX)) {
                return true;
            }
        }
        return false;
    }
}
