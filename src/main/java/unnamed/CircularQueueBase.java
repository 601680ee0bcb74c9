/*
 * Adds fifteen unused long fields, about 120 bytes, after the fields of ProducerFieldOffsets.
 */
package unnamed;

/**
 * Pads the consumer index so the fields of a subclass don't share its cache line.
 */
abstract class CircularQueueBase<E> extends ProducerFieldOffsets<E> {
    long p40, p41, p42, p43, p44, p45, p46;
    long p50, p51, p52, p53, p54, p55, p56, p57;

    public CircularQueueBase(int capacity) {
        super(capacity);
    }
}
