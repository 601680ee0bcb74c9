/*
 * Adds a lock-free consumer index to RxJava's sequenced circular array queue, read with volatile
 * semantics and updated by compare-and-swap through Unsafe.
 */
package unnamed;

import rx.internal.util.unsafe.ConcurrentSequencedCircularArrayQueue;
import rx.internal.util.unsafe.UnsafeAccess;

abstract class ConsumerIndexedQueue<E> extends ConcurrentSequencedCircularArrayQueue<E> {

  public ConsumerIndexedQueue(int capacity) {
    super(capacity);
  }

  // Atomically replaces consumerIndex with newValue if it still equals expect.
  protected final boolean casConsumerIndex(long expect, long newValue) {
    return UnsafeAccess.UNSAFE
        .compareAndSwapLong(this, CONSUMER_INDEX_OFFSET, expect, newValue);
  }

  protected final long getConsumerIndex() {
    return consumerIndex;
  }

  /**
   * The offset is found by the field's name string, so renaming consumerIndex without this string
   * breaks every CAS.
   */
  protected static final long CONSUMER_INDEX_OFFSET = UnsafeAccess.addressOf(ConsumerIndexedQueue.class, "consumerIndex");
  private volatile long consumerIndex;
}
