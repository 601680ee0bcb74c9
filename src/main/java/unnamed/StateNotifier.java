/*
 * Tracks a gRPC ConnectivityState and, on each real change, hands every pending callback to its
 * own executor once. SHUTDOWN is terminal, and callers must serialize setState themselves.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.ArrayList;
import java.util.concurrent.Executor;

import javax.annotation.Nonnull;
import javax.annotation.concurrent.NotThreadSafe;

import io.grpc.ConnectivityState;

@NotThreadSafe
final class StateNotifier {
  private ArrayList<PendingCallback> listeners = new ArrayList<>();
  private volatile ConnectivityState state = ConnectivityState.IDLE;

  /**
   * Updates the state and runs all pending callbacks once.
   */
  void setState(@Nonnull ConnectivityState newState) {
    Preconditions.checkNotNull(newState, "newState");
    // Repeat states are ignored, and once SHUTDOWN is set no later state is accepted.
    if (state == newState || state == ConnectivityState.SHUTDOWN) {
      return;
    }
    state = newState;
    if (listeners.isEmpty()) {
      return;
    }
    ArrayList<PendingCallback> old = listeners;
    // The list is swapped before callbacks run, so each pending callback fires only for this
    // change.
    listeners = new ArrayList<>();
    for (PendingCallback listener: old) {
      listener.run();
    }
  }


  private static final class PendingCallback {
    Runnable runnable;
    Executor executor;

    void run() {
      executor.execute(runnable);
    }
  }
}
