package unnamed;

import java.util.Iterator;

import rx.internal.util.unsafe.Pow2;
import rx.internal.util.unsafe.UnsafeAccess;

public abstract class UnsafeArrayQueue<E> extends BaseQueue<E> {

    /**
     * Read once from the system property "sparse.shift", defaulting to 0. A value of 1 puts each
     * element two slots apart.
     */
    protected static final int sparseShift = Integer.getInteger("sparse.shift", 0);

    /**
     * A plain store (no ordering/fences) of an element to a given offset
     *
     * @param buffer this.buffer
     * @param offset computed via {@link UnsafeArrayQueue#calcElementOffset(long)}
     * @param e      the element to store
     */
    protected final void writeElementPlain(E[] buffer, long offset, E e) {
        UnsafeAccess.UNSAFE.putObject(buffer, offset, e);
    }

    /**
     * An ordered store(store + StoreStore barrier) of an element to a given offset
     *
     * @param buffer this.buffer
     * @param offset computed via {@link UnsafeArrayQueue#calcElementOffset(long)}
     * @param e      the element to store
     */
    protected final void writeElementOrdered(E[] buffer, long offset, E e) {
        UnsafeAccess.UNSAFE.putOrderedObject(buffer, offset, e);
    }

    /**
     * Uses Unsafe to read an element at the given offset within the buffer array without
     * memory barrier.
     *
     * @param buffer the buffer
     * @param offset computed via {@link UnsafeArrayQueue#calcElementOffset(long)}
     */
    protected final E readElementPlain(E[] buffer, long offset) {
        return (E) UnsafeAccess.UNSAFE.getObject(buffer, offset);
    }

    /**
     * Uses Unsafe to read an element at the given offset within the buffer array with
     * volatile semantics.
     *
     * @param buffer the buffer
     * @param offset computed via {@link UnsafeArrayQueue#calcElementOffset(long)}
     */
    protected final E readElementVolatile(E[] buffer, long offset) {
        return (E) UnsafeAccess.UNSAFE.getObjectVolatile(buffer, offset);
    }

    protected final E[] buffer;
    protected final long mask;

    public UnsafeArrayQueue(final int capacity) {

        // The capacity is rounded to a power of two so that index & mask wraps. A capacity of 10
        // becomes 16, giving a mask of 15.
        final int c = Pow2.roundToPowerOfTwo(capacity);

        this.mask = c - 1;

        // 32 padding slots at each end of the array
        @SuppressWarnings("unchecked")
        final E[] local = (E[]) new Object[(c << sparseShift) + 64];
        this.buffer = local;
    }

    protected final long calcElementOffset(long index) {
        return calcOffset(index, mask);
    }

    /**
     * With mask 15, 4-byte slots and sparseShift 0, index 17 maps to slot 1, which is
     * arrayBaseOffset + 4.
     */
    protected final long calcOffset(long index, long mask) {
        return arrayBaseOffset
                + ((index & mask) << arrayShift);
    }

    private static int arrayShift;
    private final static long arrayBaseOffset;

    static {
        // Only 4-byte and 8-byte references are supported; any other size fails class
        // initialization.
        int scale = UnsafeAccess.UNSAFE.arrayIndexScale(Object[].class);
        if (4 == scale) {
            arrayShift = 2 + sparseShift;
        } else if (8 == scale) {
            arrayShift = 3 + sparseShift;
        } else {
            throw new IllegalStateException("Unknown pointer size");
        }
        // skip the 32 leading padding slots
        arrayBaseOffset = UnsafeAccess.UNSAFE.arrayBaseOffset(Object[].class) + (32 << (arrayShift - sparseShift));
    }

    @Override
    public Iterator<E> iterator() {
        throw new UnsupportedOperationException();
    }

    /**
     * A null from poll alone is not taken as empty. The loop also waits for isEmpty to return
     * true.
     */
    @Override
    public void clear() {
        while (poll() != null || !isEmpty());
    }

    protected final E readElement(long offset) {
        // Always reads with volatile semantics.
        return readElementVolatile(buffer, offset);
    }
}
