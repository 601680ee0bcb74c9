/*
 * Runs registered animation callbacks once per display frame, keeping one handler per thread in a
 * ThreadLocal. addCallback appends a callback and, when the list was empty, asks the scheduler for
 * a frame. The scheduler is a Choreographer on API 16 and up, or a Handler spacing posts 10 ms
 * apart below that. It calls FrameRunner.runFrame, which runs doAnimationFrame and asks for the
 * next frame while callbacks remain. Per-callback delays live in delayedTimes as absolute uptimes
 * checked each frame. removeCallback only nulls a slot, and the nulls are compacted after the
 * pass, so indexes stay stable during iteration.
 */
package unnamed;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

class AnimationHandler {

    /**
     * Created on first use by getScheduler and reused for the life of this handler.
     */
    private FrameScheduler scheduler;

    // Callbacks that must not run before the stored uptime
    private final SimpleArrayMap<AnimationCallback, Long> delayedTimes = new SimpleArrayMap<>();

    /**
     * Registration order is call order within a frame. A slot may hold null between removeCallback
     * and the end of the next frame pass, so size() counts those slots too.
     */
    final ArrayList<AnimationCallback> callbacks = new ArrayList<>();

    /**
     * Walks from the end so each remove shifts only slots already checked. Does nothing unless
     * removeCallback has nulled a slot since the last cleanup.
     */
    private void removeNullCallbacks() {
        if (needsCleanup) {
            for (int i = callbacks.size() - 1; i >= 0; i--) {
                if (callbacks.get(i) == null) {
                    callbacks.remove(i);
                }
            }
            needsCleanup = false;
        }
    }

    /**
     * Each thread gets its own handler, built on that thread's first call, so callbacks added on
     * one thread are never seen by another thread's instance.
     */
    public static AnimationHandler getInstance() {
        if (instances.get() == null) {
            instances.set(new AnimationHandler());
        }
        return instances.get();
    }

    interface AnimationCallback {
        /**
         * The returned boolean is ignored by doAnimationFrame; a callback keeps running each frame
         * until removeCallback is called.
         */
        boolean onFrame(long frameTime);
    }

    public static final ThreadLocal<AnimationHandler> instances = new ThreadLocal<>();

    /**
     * A callback with no stored time is due at once. A stored time counts as passed only when
     * strictly earlier than currentTime, and it is then dropped so later frames skip the check.
     * Example: added at uptime 1000 with delay 50, it is stored as 1050, skipped on a frame at
     * 1050 and run at 1051.
     */
    private boolean isDue(AnimationCallback callback, long currentTime) {
        Long dueTime = delayedTimes.get(callback);
        if (dueTime == null) {
            return true;
        }

        if (dueTime < currentTime) {
            delayedTimes.remove(callback);
            return true;
        } else {
            return false;
        }
    }

    public void addCallback(AnimationCallback callback, long delay) {
        // Only the step from empty starts the frame chain; while the list is non-empty runFrame
        // keeps rescheduling itself, so no further request is needed.
        if (callbacks.size() == 0) {
            getScheduler().scheduleFrame();
        }
        // A repeat registration is not appended again, but a positive delay still replaces its
        // stored due time; a delay of zero or less leaves any earlier due time in place.
        if (!callbacks.contains(callback)) {
            callbacks.add(callback);
        }
        if (delay > 0) {
            delayedTimes.put(callback, SystemClock.uptimeMillis() + delay);
        }
    }

    private boolean needsCleanup = false;

    void doAnimationFrame(long frameTime) {
        // Read once so every callback in this pass is compared with the same instant.
        long currentTime = SystemClock.uptimeMillis();
        // size() is re-read each turn, so a callback appended by another callback during this pass
        // also runs in it.
        for (int i = 0; i < callbacks.size(); i++) {
            AnimationCallback callback = callbacks.get(i);
            if (callback == null) {
                continue;
            }
            if (isDue(callback, currentTime)) {
                callback.onFrame(frameTime);
            }
        }
        // Compaction waits until the loop ends so removals made by callbacks during the pass do
        // not shift indexes still to be visited.
        removeNullCallbacks();
    }

    /**
     * Uptime in milliseconds of the latest runFrame, which is also the frameTime every callback in
     * that frame receives.
     */
    long lastFrameTime = 0;

    FrameScheduler getScheduler() {
        if (scheduler == null) {
            // Choreographer is used from API 16 up; older releases fall back to a Handler on the
            // current thread's looper.
            if (Build.VERSION.SDK_INT >= 16) {
                scheduler = new ChoreographerScheduler(frameRunner);
            } else {
                scheduler = new HandlerScheduler(frameRunner);
            }
        }
        return scheduler;
    }

    /**
     * Setting the slot to null instead of removing it keeps doAnimationFrame's index loop aligned
     * when a callback removes itself or another one mid-frame. The due time is dropped at once,
     * and a callback not in the list is ignored.
     */
    public void removeCallback(AnimationCallback callback) {
        delayedTimes.remove(callback);
        int id = callbacks.indexOf(callback);
        if (id >= 0) {
            // Cleared now, removed after the current frame
            callbacks.set(id, null);
            needsCleanup = true;
        }
    }

    private final FrameRunner frameRunner = new FrameRunner();

    class FrameRunner {
        /**
         * The time handed on comes from uptimeMillis here, not from the scheduler's own frame
         * time. If the pass leaves the list empty, no frame is requested and the next addCallback
         * restarts the chain.
         */
        void runFrame() {
            lastFrameTime = SystemClock.uptimeMillis();
            doAnimationFrame(lastFrameTime);
            if (callbacks.size() > 0) {
                getScheduler().scheduleFrame();
            }
        }
    }

    /**
     * Each scheduleFrame call asks for one later call of runner.runFrame, and both implementations
     * share the same runner.
     */
    abstract static class FrameScheduler {
        final FrameRunner runner;

        FrameScheduler(FrameRunner runner) {
            this.runner = runner;
        }

        abstract void scheduleFrame();
    }

    private static class HandlerScheduler extends FrameScheduler {

        /**
         * Starts at -1 so the first frame is posted with no wait once uptime is at least 9 ms.
         */
        long lastPostTime = -1;

        private final Runnable frameTask = new Runnable() {
            @Override
            public void run() {
                // Stamped before runFrame so scheduleFrame, called inside it, measures the spacing
                // from this frame's start.
                HandlerScheduler.this.lastPostTime = SystemClock.uptimeMillis();
                HandlerScheduler.this.runner.runFrame();
            }
        };

        private final Handler handler;

        HandlerScheduler(FrameRunner runner) {
            super(runner);
            // Frames run on the looper of the thread that first calls getScheduler.
            handler = new Handler(Looper.myLooper());
        }

        @Override
        void scheduleFrame() {
            // Keeps at least 10 ms between frames
            long timeToNextFrame = Math.max(10 - (SystemClock.uptimeMillis() - lastPostTime), 0);
            // Example: last run at 1000 and now 1004 gives a 6 ms wait; at 1015 the result is
            // clamped to 0.
            handler.postDelayed(frameTask, timeToNextFrame);
        }
    }

    private static class ChoreographerScheduler extends FrameScheduler {

        private final Choreographer choreographer;

        ChoreographerScheduler(FrameRunner runner) {
            super(runner);
            choreographer = Choreographer.getInstance();
        }

        private final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {
            @Override
            public void doFrame(long frameTimeNanos) {
                // frameTimeNanos is not used; runFrame reads its own uptime.
                ChoreographerScheduler.this.runner.runFrame();
            }
        };

        @Override
        void scheduleFrame() {
            // Each post covers one frame only, which is why runFrame posts again while callbacks
            // remain.
            choreographer.postFrameCallback(frameCallback);
        }

    }

}
