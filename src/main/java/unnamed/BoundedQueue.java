/*
 * Abstract CircularArrayQueue subtype that only forwards its capacity upward.
 */
package unnamed;

abstract class BoundedQueue<E> extends CircularArrayQueue<E> {
    public BoundedQueue(int size) {
        super(size);
    }
}
