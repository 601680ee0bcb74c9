package unnamed;

import java.util.AbstractQueue;

/**
 * Combines AbstractQueue's base behaviour with QueueContract and adds nothing of its own.
 */
abstract class BaseQueue<E> extends AbstractQueue<E> implements QueueContract<E> {
}
