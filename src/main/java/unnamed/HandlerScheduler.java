package unnamed;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

/** Android-specific scheduler backed by a {@link Handler}. */
final class HandlerScheduler extends jz0 {
  private final Handler handler;

  HandlerScheduler(Handler handler) {
    this.handler = handler;
  }

  @Override public jz0.b a() {
    return new HandlerWorker(handler);
  }

  @Override public rz0 c(Runnable run, long delay, TimeUnit unit) {
    if (run == null) throw new NullPointerException("run == null");
    if (unit == null) throw new NullPointerException("unit == null");

    // The task is wrapped through j51.s before posting. The returned handle removes the pending
    // post when d() is called.
    run = j51.s(run);

    ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

    handler.postDelayed(scheduled, unit.toMillis(delay));

    return scheduled;
  }

  private static final class HandlerWorker extends jz0.b {
    private final Handler handler;

    /**
     * volatile so that a d() on one thread is seen by e() running on another.
     */
    private volatile boolean disposed;

    HandlerWorker(Handler handler) {
      this.handler = handler;
    }

    @Override public boolean b() {
      return disposed;
    }

    @Override public void d() {
      disposed = true;
      // Messages are tagged with this worker in their `obj` field, so other tasks
      // posted to this handler are not affected.
      handler.removeCallbacksAndMessages(this);
    }

    @Override public rz0 e(Runnable run, long delay, TimeUnit unit) {
      if (run == null) throw new NullPointerException("run == null");
      if (unit == null) throw new NullPointerException("unit == null");

      if (disposed) {
        return sz0.a();
      }

      run = j51.s(run);

      ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

      // Passing the runnable as the message callback makes the Handler run it directly, without
      // handleMessage.
      Message message = Message.obtain(handler, /* callback */ scheduled);
      message.obj = this; // Used as token for batch disposal of this worker's runnables.

      handler.sendMessageDelayed(message, unit.toMillis(delay));

      // Re-check disposed state for removing in case we were racing d().
      if (disposed) {
        handler.removeCallbacks(scheduled);
        return sz0.a();
      }

      return scheduled;
    }
  }

  /**
   * Both scheduler paths return this object, so disposing either removes its own pending post.
   */
  private static final class ScheduledRunnable implements Runnable, rz0 {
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
        // Throwables from the task go to j51.q and are not rethrown on the handler's thread.
        j51.q(t);
      }
    }

    @Override public boolean b() {
      return disposed;
    }

    @Override public void d() {
      disposed = true;
      // Removes only a pending run; a run that has already started continues.
      handler.removeCallbacks(this);
    }
  }
}
