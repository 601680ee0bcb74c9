/*
 * Keeps the producer index, the consumer index and a cached producer index, reading and writing
 * them through volatile fields and through Unsafe at precomputed field offsets.
 */
package unnamed;

import rx.internal.util.unsafe.ConcurrentCircularArrayQueue;
import rx.internal.util.unsafe.UnsafeAccess;

/**
 * Index fields of a circular array queue with one producer and many consumers. Only the producer
 * writes the producer index; consumers claim slots by CAS on the consumer index and share a cached
 * producer index so they read the producer's field less often.
 */
abstract class CircularArrayQueue<E> extends ConcurrentCircularArrayQueue<E> {

    /**
     * The offsets are looked up once by field name, so renaming producerIndex or consumerIndex
     * breaks this lookup at class load.
     */
    private static final long P_INDEX_OFFSET = UnsafeAccess.addressOf(CircularArrayQueue.class, "producerIndex");
    private static final long C_INDEX_OFFSET = UnsafeAccess.addressOf(CircularArrayQueue.class, "consumerIndex");

    private volatile long producerIndex;
    private volatile long consumerIndex;
    private volatile long producerIndexCache;

    public CircularArrayQueue(int capacity) {
        super(capacity);
    }

    protected final long producerIndex() {
        return producerIndex;
    }

    // Ordered store, so a consumer that sees the new index also sees the element written before it.
    protected final void setProducerIndex(long index) {
        UnsafeAccess.UNSAFE.putOrderedLong(this, P_INDEX_OFFSET, index);
    }

    protected final long consumerIndex() {
        return consumerIndex;
    }

    /**
     * Succeeds only if the index still equals expect, so two consumers can never claim the same
     * slot.
     */
    protected final boolean casConsumerIndex(long expect, long newValue) {
        return UnsafeAccess.UNSAFE.compareAndSwapLong(this, C_INDEX_OFFSET, expect, newValue);
    }

    protected final long producerIndexCache() {
        return producerIndexCache;
    }

    protected final void setProducerIndexCache(long index) {
        // A plain volatile write, not a CAS, so concurrent consumers can overwrite each other's
        // cached value.
        producerIndexCache = index;
    }
}
