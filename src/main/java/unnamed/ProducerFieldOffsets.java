/*
 * Adds the consumer index field on top of BoundedList and passes the capacity straight to it.
 */
package unnamed;

import rx.internal.util.unsafe.UnsafeAccess;

/**
 * Holds the consumer index of the single-producer single-consumer array queue, with its field
 * offset resolved once at class load for ordered and volatile access.
 */
abstract class ProducerFieldOffsets<E> extends BoundedList<E> {
    /**
     * The field is resolved by its name, so renaming consumerIndex makes this lookup fail.
     */
    protected static final long CONSUMER_INDEX_OFFSET = UnsafeAccess.addressOf(ProducerFieldOffsets.class, "consumerIndex");
    protected long consumerIndex;

    public ProducerFieldOffsets(int capacity) {
        super(capacity);
    }
}
