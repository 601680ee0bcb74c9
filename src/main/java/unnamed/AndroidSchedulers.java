/*
 * mainThread() builds the scheduler once, lazily, through a holder class. It wraps the executor,
 * which posts each action to a Handler on the main looper. Every caller shares that one scheduler.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Main-thread scheduler for RxJava 1 streams: every action is posted to the main looper's Handler.
 */
public final class AndroidSchedulers {

    /**
     * Built on first use, so the main looper is touched only once a caller asks for it.
     */
    private static final class MainThreadHolder {
        static final Scheduler MAIN_THREAD = Schedulers.from(new MainThreadExecutor(new Handler(Looper.getMainLooper())));
    }

    public static Scheduler mainThread() {
        return MainThreadHolder.MAIN_THREAD;
    }

    static final class MainThreadExecutor implements Executor {
        private final Handler handler;

        MainThreadExecutor(Handler handler) {
            this.handler = handler;
        }

        @Override
        public void execute(Runnable command) {
            // Posting always runs the action later on the main thread, never inline, even when the
            // caller is already on it.
            handler.post(command);
        }
    }
}
