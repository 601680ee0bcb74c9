/*
 * Hands every task to one fixed-size ThreadPoolExecutor with an unbounded queue, so execute never
 * rejects work and never blocks the caller.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs work off the main thread: requests, database reads, file copies. Tasks run in parallel on
 * a small pool whose threads end after a minute without work; they don't keep the process alive.
 */
public class BackgroundExecutor implements Executor {

    private final ThreadPoolExecutor pool;

    public BackgroundExecutor() {
        // Gives at least two threads even on a single-core device; for example, four cores give
        // four threads.
        int threads = Math.max(2, Runtime.getRuntime().availableProcessors());
        AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, "background-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        // Core and maximum sizes are equal because, with an unbounded queue, threads beyond the
        // core size would never be started.
        pool = new ThreadPoolExecutor(threads, threads, 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), factory);
        pool.allowCoreThreadTimeOut(true);
    }

    @Override
    public void execute(Runnable task) {
        pool.execute(task);
    }
}
