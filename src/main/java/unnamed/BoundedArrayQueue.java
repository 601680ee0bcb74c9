/*
 * Abstract queue base that passes its physical capacity straight to ConsumerIndexedQueue.
 */
package unnamed;

abstract class BoundedArrayQueue<E> extends ConsumerIndexedQueue<E> {

    public BoundedArrayQueue(int physicalCapacity) {
        super(physicalCapacity);
    }
}
