/*
 * Bounded first-in first-out queue that stores elements directly in the slots of its
 * AtomicReferenceArray base. Capacity is rounded up to a power of two, so a slot index is the
 * running index masked with length minus one, and a null slot marks free space. offer and poll
 * each advance only their own counter, using lazySet and never compare-and-set, so each side
 * expects a single caller. Only offer, poll, peek, isEmpty, size and clear work; the other Queue
 * methods throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Objects;
import java.util.Queue;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReferenceArray;

import rx.internal.util.unsafe.Pow2;

public final class SpscArrayQueue2<T> extends AtomicReferenceArray<T> implements Queue<T> {
    private static final long serialVersionUID = 6210984603741293445L;

    final int mask;

    final int lookAheadOffset;

    final AtomicLong producerIndex;

    final AtomicLong consumerIndex;

    /**
     * Example: capacity 10 rounds to 16 slots, so mask is 15 and lookAheadOffset is 6; that offset
     * lets offer test for fullness by reading a single slot.
     */
    public SpscArrayQueue2(int capacity) {
        super(Pow2.roundToPowerOfTwo(capacity));
        int len = length();
        mask = len - 1;
        lookAheadOffset = len - capacity;
        producerIndex = new AtomicLong();
        consumerIndex = new AtomicLong();
    }

    @Override
    public boolean add(T element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean addAll(Collection<? extends T> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clear() {
        while (poll() != null || !isEmpty());
    }

    @Override
    public boolean contains(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean containsAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public T element() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean isEmpty() {
        return producerIndex.get() == consumerIndex.get();
    }

    @Override
    public Iterator<T> iterator() {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean offer(T e) {
        // Null is rejected because a null slot is how both sides recognise free space.
        Objects.requireNonNull(e);

        final AtomicLong pi = producerIndex;
        long producerIndex = pi.get();
        final int mask = this.mask;

        // Fullness test: with capacity 10 and ten unpolled items, producerIndex is 10 and this
        // reads slot (10 + 6) & 15 = 0, which still holds the oldest item, so offer returns false.
        // Once poll clears that slot, the check passes.
        int offset = (int)(producerIndex + lookAheadOffset) & mask;
        if (get(offset) != null) {
            return false;
        }

        final int m = mask;
        // The element is stored before the index advances, so the slot already holds it when the
        // new producer index is published.
        lazySet(m & (int)producerIndex, e);
        pi.lazySet(producerIndex + 1);

        return true;
    }

    @Override
    public T peek() {
        final AtomicLong ci = consumerIndex;
        // Truncating to int does no harm because only the low bits survive the mask; the method
        // returns null when the head slot is empty.
        int consumerIndex = (int)ci.get();

        T v = get(mask & consumerIndex);
        return v;
    }

    @Override
    public T poll() {
        final AtomicLong ci = consumerIndex;
        long consumerIndex = ci.get();

        int offset = (int)consumerIndex & mask;

        T v = get(offset);
        // A null head slot means nothing has been published yet, so poll reports empty without
        // touching either index.
        if (v == null) {
            return null;
        }

       ci.lazySet(consumerIndex + 1);
        // Clearing the slot is what frees it for the producer's look-ahead check.
        lazySet(offset, null);
        return v;
    }


    @Override
    public boolean remove(Object element) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean removeAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean retainAll(Collection<?> collection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int size() {
        // Re-reads until the consumer index is the same on both sides of the producer read, so the
        // difference comes from one consistent pair of values.
        long cIndex = consumerIndex.get();
        for (;;) {
            long pi = producerIndex.get();
            long ci = consumerIndex.get();
            if (cIndex == ci) {
                return (int)(pi - ci);
            }
            cIndex = ci;
        }
    }

    @Override
    public Object[] toArray() {
        throw new UnsupportedOperationException();
    }

    @Override
    public T remove() {
        throw new UnsupportedOperationException();
    }

    @Override
    public <E> E[] toArray(E[] eArray) {
        throw new UnsupportedOperationException();
    }
}
