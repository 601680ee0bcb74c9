package unnamed;

/**
 * An object pool whose acquire and release are synchronized.
 *
 */
public class SynchronizedPool<T> extends ObjectPool<T> {

    /**
     * Lock used to guard access to {@link #acquire()} and {@link #release(Object)}.
     */
    private final Object lock = new Object();

    /**
     * Creates a new instance.
     */
    public SynchronizedPool(int maxPoolSize) {
        super(maxPoolSize);
    }

    @Override
    public boolean release(T element) {
        // Both methods share one lock, so acquire and release never interleave across threads.
        synchronized (lock) {
            return super.release(element);
        }
    }

    @Override
    public T acquire() {
        synchronized (lock) {
            return super.acquire();
        }
    }
}
