package unnamed;

/**
 * Queue of non-null elements whose poll does not throw.
 */
public interface ElementQueue<E> {
    boolean offer(E value);

    E poll();

    boolean isEmpty();

    void clear();
}
