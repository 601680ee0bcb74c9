/*
 * Builds a SpringLooper on the main thread's Choreographer. FrameLooper's started flag and
 * lastTime are shared by start, stop and the frame callback: start records the time and posts the
 * callback, each frame hands the elapsed milliseconds to the spring system and posts itself again,
 * and stop clears the flag and removes the callback.
 */
package unnamed;

import android.os.SystemClock;
import android.view.Choreographer;

import com.facebook.rebound.SpringLooper;

/**
 * Creates the looper that drives a spring system: once per display frame it advances the springs by
 * the milliseconds elapsed since the previous frame.
 */
final class ListenerHolders {

    static SpringLooper create() {
        return new FrameLooper(Choreographer.getInstance());
    }

    static final class FrameLooper extends SpringLooper {
        private final Choreographer choreographer;
        private final Choreographer.FrameCallback frameCallback;
        private boolean started;
        private long lastTime;

        FrameLooper(Choreographer choreographer) {
            this.choreographer = choreographer;
            this.frameCallback = new Choreographer.FrameCallback() {
                @Override
                public void doFrame(long frameTimeNanos) {
                    // A frame already posted when stop() ran, or before a system was attached, is
                    // skipped.
                    if (!started || mSpringSystem == null) {
                        return;
                    }
                    long currentTime = SystemClock.uptimeMillis();
                    // Example: frames at 1000 and 1016 ms of uptime advance the springs by 16 ms.
                    mSpringSystem.loop(currentTime - lastTime);
                    lastTime = currentTime;
                    FrameLooper.this.choreographer.postFrameCallback(this);
                }
            };
        }

        @Override
        public void start() {
            // A second start is ignored, so lastTime is not reset mid-run.
            if (started) {
                return;
            }
            started = true;
            lastTime = SystemClock.uptimeMillis();
            // Removing before posting keeps at most one callback pending.
            choreographer.removeFrameCallback(frameCallback);
            choreographer.postFrameCallback(frameCallback);
        }

        @Override
        public void stop() {
            started = false;
            choreographer.removeFrameCallback(frameCallback);
        }
    }
}
