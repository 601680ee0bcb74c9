/*
 * Holds a scheduled task's Future in an atomic reference so the task can be disposed before or
 * after its Future is known. Two sentinel FutureTasks, DISPOSED and CANCELLED, mark the terminal
 * states. setFuture retries compare-and-set until it installs the new Future or sees a sentinel.
 * dispose swaps in CANCELLED and cancels whatever Future it replaced.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.Functions;

abstract class FutureTaskBase extends AtomicReference<Future<?>> implements Disposable {
    private static final long serialVersionUID = 1811839108042568751L;
    protected static final FutureTask<Void> DISPOSED;
    protected static final FutureTask<Void> CANCELLED;
    /**
     * The current thread is compared with this one so that a task disposing itself is cancelled
     * without being interrupted.
     */
    protected Thread runner;
    protected final Runnable runnable;

    FutureTaskBase(Runnable runnable) {
        this.runnable = runnable;
    }

    public final void setFuture(Future<?> newFuture) {
        Future current;
        do {
            current = (Future)this.get();
            if (current == DISPOSED) {
                return;
            }

            if (current == CANCELLED) {
                // A Future that arrives after dispose is cancelled at once instead of stored. It
                // is interrupted only when another thread calls this.
                newFuture.cancel(this.runner != Thread.currentThread());
                return;
            }
        } while(!this.compareAndSet(current, newFuture));

    }

    @Override
    public final boolean isDisposed() {
        Future f = (Future)this.get();
        return f == DISPOSED || f == CANCELLED;
    }

    @Override
    public final void dispose() {
        Future f = (Future)this.get();
        // The sentinel checks make a second dispose a no-op. If the swap loses a race, nothing is
        // cancelled here, and the winning call handles it.
        if (f != DISPOSED && f != CANCELLED && this.compareAndSet(f, CANCELLED)) {
            if (f != null) {
                f.cancel(this.runner != Thread.currentThread());
            }
        }

    }

    static {
        DISPOSED = new FutureTask(Functions.EMPTY_RUNNABLE, (Object)null);
        CANCELLED = new FutureTask(Functions.EMPTY_RUNNABLE, (Object)null);
    }
}
