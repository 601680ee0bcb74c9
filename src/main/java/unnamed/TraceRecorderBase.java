/*
 * A no-op base for trace recorders. Key creation and the root node return shared empty singletons,
 * and every change hook does nothing.
 */
package unnamed;

import javax.annotation.Nullable;

public class TraceRecorderBase {
  static final TraceKey EMPTY_KEY = new TraceKey("", Long.MIN_VALUE);
  static final TraceRoot EMPTY_ROOT = new TraceRoot(Long.MIN_VALUE);

  protected TraceRecorderBase(TraceKey key) {
    // This is a reference comparison, so only the EMPTY_KEY instance itself passes, not a new key
    // built with equal fields.
    if (key != EMPTY_KEY) {
      throw new AssertionError("nope");
    }
  }

  protected TraceKey createKey(@Nullable String name, long startTimeNanos) {
    return EMPTY_KEY;
  }

  protected TraceRoot rootNode() {
    return EMPTY_ROOT;
  }

  protected void onKeyAdded(String name, TraceKey key) {}

  protected void onRootChanged(TraceRoot root) {}

  protected void onKeyRemoved(String name) {}

  protected void onKeyUpdated(String name, TraceKey key) {}

  protected void onKeyCleared(String name) {}

  protected void onKeyReplaced(String name, TraceKey key) {}
}
