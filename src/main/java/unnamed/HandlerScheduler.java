/*
 * Adapts an Android Handler to an RxJava Scheduler, so every task runs on that Handler's looper
 * thread. scheduleDirect posts a wrapped runnable directly. Each worker sends its tasks as
 * messages tagged with itself, so disposing the worker removes only its own pending tasks in one
 * call. ScheduledRunnable wraps every task so that errors go to RxJavaPlugins.onError, and
 * disposing it cancels its pending post.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

/** Android-specific scheduler backed by a {@link Handler}. */
final class HandlerScheduler extends Scheduler {
  private final Handler handler;

  HandlerScheduler(Handler handler) {
    this.handler = handler;
  }

  @Override public Scheduler.Worker createWorker() {
    return new HandlerWorker(handler);
  }

  @Override public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    // Lets any installed RxJava schedule hook wrap or replace the task before it is posted.
    run = RxJavaPlugins.onSchedule(run);

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

    // toMillis truncates, so a delay of 500 microseconds is posted with a delay of 0 milliseconds.
    handler.postDelayed(scheduled, unit.toMillis(delay));

    return scheduled;
  }

  private static final class HandlerWorker extends Scheduler.Worker {
    private final Handler handler;

    /**
     * Volatile so that a dispose on one thread is seen by schedule running on another.
     */
    private volatile boolean disposed;

    HandlerWorker(Handler handler) {
      this.handler = handler;
    }

    @Override public boolean isDisposed() {
      return disposed;
    }

    @Override public void dispose() {
      disposed = true;
      // Messages are tagged with this worker in their `obj` field, so other tasks
      // posted to this handler are not affected.
      handler.removeCallbacksAndMessages(this);
    }

    @Override public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      if (disposed) {
        return Disposables.disposed();
      }

      run = RxJavaPlugins.onSchedule(run);

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      // The message carries scheduled as its callback, so the Handler runs it directly when the
      // message is dispatched.
      Message message = Message.obtain(handler, /* callback */ scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing d().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return Disposables.disposed();
      }

      return scheduled;
    }
  }

  private static final class ScheduledRunnable implements Runnable, Disposable {
    private final Handler handler;
    private final Runnable delegate;

    private volatile boolean disposed; // Tracked only to report the disposed state.

    ScheduledRunnable(Handler handler, Runnable delegate) {
      this.handler = handler;
      this.delegate = delegate;
    }

    @Override public void run() {
      try {
        delegate.run();
      } catch (Throwable t) {
        // A throwing task is reported through the RxJava error hook and does not propagate out of
        // the Handler dispatch.
        RxJavaPlugins.onError(t);
      }
    }

    @Override public boolean isDisposed() {
      return disposed;
    }

    @Override public void dispose() {
      disposed = true;
      // Removes only a still-pending post of this runnable; a run already in progress is not
      // interrupted.
      handler.removeCallbacks(this);
    }
  }
}
