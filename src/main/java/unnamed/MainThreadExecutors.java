package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

public final  class MainThreadExecutors {
  private static final Scheduler mainExecutor;

  /**
   * The stored scheduler goes through onMainScheduler on every call, not once, so the hook can
   * swap it each time.
   */
  public static Scheduler getMainExecutor() {
    return SchedulerHooks.onMainScheduler(mainExecutor);
  }

  // Lazily creates the main-looper scheduler on first access.
  private static final class MainExecutorHolder {
    static final Scheduler executor = new HandlerScheduler(new Handler(Looper.getMainLooper()));
  }

  static {
    // The holder class loads the first time this Callable runs, so the Handler is built only if
    // initMainScheduler calls it.
    mainExecutor = SchedulerHooks.initMainScheduler(new Callable<Scheduler>() {
      @Override
      public Scheduler call() throws Exception {
        return MainExecutorHolder.executor;
      }
    });
  }
}
