/*
 * Supplies the Rx scheduler that posts work to the Android main looper. RxAndroidPlugins hooks can
 * replace it when it is created and on each getMainExecutor call.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

public final  class MainThreadExecutors {
  private static final Scheduler mainExecutor;

  public static Scheduler getMainExecutor() {
    return RxAndroidPlugins.onMainThreadScheduler(mainExecutor);
  }

  // Lazily creates the main-looper scheduler on first access.
  private static final class MainExecutorHolder {
    static final Scheduler executor = new HandlerScheduler(new Handler(Looper.getMainLooper()));
  }

  static {
    mainExecutor = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
      @Override
      public Scheduler call() throws Exception {
        // Touching the holder here builds the Handler on the main looper the first time.
        return MainExecutorHolder.executor;
      }
    });
  }
}
