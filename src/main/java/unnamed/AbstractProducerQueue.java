/*
 * Gives a bounded circular array queue a producer index field and the offset for that field, so
 * subclasses can update it atomically.
 */
package unnamed;

import rx.internal.util.unsafe.ConcurrentCircularArrayQueue;
import rx.internal.util.unsafe.UnsafeAccess;

abstract class AbstractProducerQueue<E> extends ConcurrentCircularArrayQueue<E> {
    /**
     * Holds the offset that UnsafeAccess.addressOf reports for producerIndex; the string must
     * match the field name below.
     */
    protected static final long PRODUCER_INDEX_UPDATER = UnsafeAccess.addressOf(AbstractProducerQueue.class, "producerIndex");
    protected long producerIndex;

    public AbstractProducerQueue(int bufferCapacity) {
        super(bufferCapacity);
    }
}
