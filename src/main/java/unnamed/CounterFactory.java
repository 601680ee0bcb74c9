/*
 * Returns a fresh counter on each call, backed by an AtomicLong.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLong;

/**
 * Creates counters that may be increased from any thread.
 */
final class CounterFactory {

    private CounterFactory() {
    }

    static Counter create() {
        return new AtomicCounter();
    }

    private static final class AtomicCounter implements Counter {
        private final AtomicLong count = new AtomicLong();

        @Override
        public void add(long delta) {
            // The update is one atomic step, so concurrent adds are never lost. On overflow the
            // sum wraps past Long.MAX_VALUE, as long arithmetic does.
            count.getAndAdd(delta);
        }
    }
}
