/*
 * Runs the wrapped Runnable as a Callable, keeping the current thread in runner while it runs; the
 * finally block marks DISPOSED and clears runner even if it throws.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class SingleRunFutureTask extends FutureTaskBase implements Callable<Void> {

    private static final long serialVersionUID = 1811839108042568751L;

    public SingleRunFutureTask(Runnable run) {
        super(run);
    }

    @Override
    public Void call() throws Exception {
        runner = Thread.currentThread();
        try {
            runnable.run();
        } finally {
            lazySet(DISPOSED);
            runner = null;
        }
        return null;
    }
}
