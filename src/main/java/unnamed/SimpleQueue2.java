/*
 * Minimal queue contract: offer, a poll that may throw, an emptiness check and clear.
 */
package unnamed;

public interface SimpleQueue2<T> {
    boolean offer(T value);
    T poll() throws Exception;
    boolean isEmpty();
    void clear();
}
