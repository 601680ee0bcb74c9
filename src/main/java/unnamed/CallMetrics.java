package unnamed;

/**
 * Counts started, succeeded and failed calls.
 */
final class CallMetrics {
  private final Counter totalCount = CounterFactory.create();
  private final Counter successCount = CounterFactory.create();
  private final Counter failureCount = CounterFactory.create();
  private final CallListener listener;

  CallMetrics(CallListener listener) {
    this.listener = listener;
  }

  /**
   * Records a call result.
   */
  public void recordResult(boolean success) {
    // totalCount is left alone here, so each call is counted once by recordCall and once as either
    // success or failure.
    if (success) {
      successCount.add(1L);
    } else {
      failureCount.add(1L);
    }
  }

  /**
   * Records a call.
   */
  public void recordCall() {
    totalCount.add(1L);
    // The listener is notified only after the total has been increased.
    listener.onCallStarted();
  }

  /**
   * Creates {@link CallMetrics} instances.
   */
  public interface Factory {
    CallMetrics create();
  }
}
