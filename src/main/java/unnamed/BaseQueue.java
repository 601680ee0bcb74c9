/*
 * Abstract base that joins Java's AbstractQueue with RxJava's MessagePassingQueue interface for
 * queue implementations.
 */
package unnamed;

import java.util.AbstractQueue;

import rx.internal.util.unsafe.MessagePassingQueue;

abstract class BaseQueue<E> extends AbstractQueue<E> implements MessagePassingQueue<E> {
}
