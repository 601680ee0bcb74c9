package unnamed;

import org.reactivestreams.Subscription;

/**
 * Subscription that also offers the {@link IndexMappingSource} operations.
 *
 * @param <T> the element type
 */
public interface SimpleQueue<T> extends IndexMappingSource<T>, Subscription {

}
