/*
 * A bounded queue for one producer thread and one consumer thread, built on an atomic reference
 * array whose length is rounded up to a power of two. A null slot means free, so nulls are
 * rejected. The producer checks a slot lookAheadStep positions ahead and caches the result in the
 * plain producerLimit field, which is why only one thread may offer. The producer and consumer
 * indices are published with lazySet.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

public final class SpscRingQueue<E> extends AtomicReferenceArray<E>
  implements ElementQueue<E>
{
    private static final long serialVersionUID = -1296597691183856449L;

    /**
     * Read from a system property, defaulting to 4096.
     */
    private static final Integer lookAheadStepLimit = Integer.getInteger("jctools.spsc.max.lookahead.step", 4096);

    final int lookAheadStep;

    /**
     * length minus one, so masking wraps an index: capacity 10 rounds to 16, mask 15, and index 17
     * maps to slot 1.
     */
    final int mask;

    long producerLimit;

    final AtomicLong producerIndex;

    final AtomicLong consumerIndex;

    int index(long value) {
        return mask & (int)value;
    }

    public SpscRingQueue(int capacity) {
        super(PowerOfTwoUtils.nextPowerOfTwo(capacity));
        this.producerIndex = new AtomicLong();
        this.mask = length() - 1;
        this.consumerIndex = new AtomicLong();
        // Uses the requested capacity rather than the rounded length: capacity 10 gives a step of
        // 2.
        this.lookAheadStep = Math.min(capacity/4, lookAheadStepLimit);
    }

    public void clear() {
        //noinspection StatementWithEmptyBody
        while (poll() != null || !isEmpty());
    }

    E elementAt(int index) {
        return get(index);
    }

    void setConsumerIndex(long index) {
        consumerIndex.lazySet(index);
    }

    void setElementLazily(int index, E e) {
        lazySet(index, e);
    }

    void setProducerIndex(long index) {
        producerIndex.lazySet(index);
    }

    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    /**
     * Adds an element; returns false when the queue is full.
     *
     * @throws NullPointerException if the specified element is null
     */
    public boolean offer(E e) {
        Objects.requireNonNull(e, "Null is not a valid element");
        int mask = this.mask;
        long currProducerIndex = producerIndex.get();
        int offset = maskIndex(currProducerIndex, mask);
        // With step 2 and limit 0, an offer at index 0 finds slot 2 empty and raises the limit to
        // 2, so offers at 0 and 1 write without checking. If the look-ahead slot is occupied, the
        // offer falls back to the current slot and reports full only when that slot is taken.
        if (currProducerIndex >= producerLimit) {
            long lookAheadElementOffset = currProducerIndex + lookAheadStep;
            if (elementAt(maskIndex(lookAheadElementOffset, mask)) == null) { // peek ahead step
                producerLimit = lookAheadElementOffset;
            }
            else if (elementAt(offset) != null) {
                return false;
            }
        }
        // The element is stored before the producer index is advanced.
        setElementLazily(offset, e);
        setProducerIndex(currProducerIndex + 1);
        return true;
    }

    /**
     * Removes and returns the next element, or null when the queue is empty.
     */
    public E poll() {
        long consumeIndex = consumerIndex.get();
        int offset = index(consumeIndex);
        E e = elementAt(offset);
        // Emptiness is judged by the slot, not the indices, so a published slot is the signal to
        // consume.
        if (null == e) {
            return null;
        }
        // The index advances before the slot is cleared, and the cleared slot is what lets the
        // producer reuse it.
        setConsumerIndex(consumeIndex + 1);
        setElementLazily(offset, null);
        return e;
    }

    int maskIndex(long index, int mask) {
        return (int) index & mask;
    }
}
