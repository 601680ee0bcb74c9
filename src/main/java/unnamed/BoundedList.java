/*
 * Abstract base that passes its capacity unchanged to the AbstractProducerQueue constructor.
 */
package unnamed;

abstract class BoundedList<E> extends AbstractProducerQueue<E> {
	public BoundedList(int capacity) {
		super(capacity);
	}
}
