package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceArray;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableContainer;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * A runnable task tracked by a parent container.
 * Slot 0 holds the parent, slot 1 the future and slot 2 the thread running the task.
 */
public final class ScheduledRunnable extends AtomicReferenceArray<Object> implements Runnable, Callable<Object>, Disposable {

    /** Marks that the task was disposed and removed from its parent. */
    static final Object PARENT_DISPOSED = new Object();
    /** Marks that the task was disposed from its own thread; the future is cancelled without interrupt. */
    static final Object SYNC_DISPOSED = new Object();
    /** Marks that the task was disposed from another thread; the future is cancelled with interrupt. */
    static final Object ASYNC_DISPOSED = new Object();
    /** Marks that the task has finished running. */
    static final Object DONE = new Object();

    private static final long serialVersionUID = -6120223772001106981L;

    final Runnable actual;

    /**
     * Slot 0 starts as the parent. Slots 1 (future) and 2 (thread) start null.
     */
    public ScheduledRunnable(Runnable actual, DisposableContainer parent) {
        super(3);
        this.actual = actual;
        lazySet(0, parent);
    }

    /**
     * Associates a Future with this task, cancelling it right away if the task was already disposed.
     * @param future the future to associate
     */
    public void setFuture(Future<?> future) {
        Object o;
        // Retries if run or dispose changed slot 1 between the read and the store. This way a
        // dispose racing with setFuture still gets the future cancelled.
        do {
            o = get(1);
            // task already finished
            if (o == DONE) {
                return;
            }
            // disposed from the running thread: no interrupt
            if (o == SYNC_DISPOSED) {
                future.cancel(false);
                return;
            }
            // disposed from another thread: interrupt
            if (o == ASYNC_DISPOSED) {
                future.cancel(true);
                return;
            }
        } while (!compareAndSet(1, o, future));
    }

    @Override
    public boolean isDisposed() {
        Object o = get(0);
        // A task that has finished also reports itself as disposed.
        return o == PARENT_DISPOSED || o == DONE;
    }

    @Override
    public Object call() {
        run();
        return null;
    }

    @Override
    public void dispose() {
        for (;;) {
            Object o = get(1);
            if (o == DONE || o == SYNC_DISPOSED || o == ASYNC_DISPOSED) {
                break;
            }
            // Interrupts only when disposed from another thread, so a task that disposes itself
            // never interrupts its own thread.
            boolean mayInterruptIfRunning = get(2) != Thread.currentThread();
            Object u = mayInterruptIfRunning ? ASYNC_DISPOSED : SYNC_DISPOSED;
            if (compareAndSet(1, o, u)) {
                // Null means no future has been set yet, and setFuture will cancel it when it
                // arrives.
                if (o != null) {
                    ((Future<?>)o).cancel(mayInterruptIfRunning);
                }
                break;
            }
        }
        for (;;) {
            Object o = get(0);
            if (o == DONE || o == PARENT_DISPOSED || o == null) {
                return;
            }
            // The compare-and-set makes delete on the parent run only once, either here or at the
            // end of run.
            if (compareAndSet(0, o, PARENT_DISPOSED)) {
                ((DisposableContainer)o).delete(this);
                return;
            }
        }
    }

    @Override
    public void run() {
        lazySet(2, Thread.currentThread());
        try {
            actual.run();
        } catch (Throwable t) {
            // Exceptions go to ErrorHooks instead of being rethrown, so call returns null and its
            // future does not complete exceptionally.
            RxJavaPlugins.onError(t);
        } finally {
            // The thread is cleared so a later dispose from a reused pool thread is not mistaken
            // for a self-dispose.
            lazySet(2, null);

            Object parent = get(0);
            // Removes the task from its parent only if dispose has not already done so. The
            // compare-and-set keeps removal to one attempt.
            if (parent != PARENT_DISPOSED && compareAndSet(0, parent, DONE) && parent != null) {
                ((DisposableContainer)parent).delete(this);
            }

            for (;;) {
                Object o = get(1);
                // Disposed markers are kept so that a later setFuture still cancels the future.
                // Otherwise the slot becomes DONE, and a later setFuture is ignored.
                if (o == SYNC_DISPOSED || o == ASYNC_DISPOSED || compareAndSet(1, o, DONE)) {
                    break;
                }
            }
        }
    }


}
