/*
 * Runs one action on a worker thread and, when the action ends or the worker is cancelled,
 * releases everything attached to it: Futures to cancel and removers that take the worker out of
 * its parent container. Extending AtomicReference lets the worker remember which thread runs the
 * action, and FutureDisposer reads that thread. Errors from the action are wrapped in
 * IllegalStateException and reported to both the plugin error hook and the thread's
 * uncaught-exception handler.
 */
package unnamed;

import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.exceptions.OnErrorNotImplementedException;
import rx.functions.Action0;
import rx.internal.util.SubscriptionList;
import rx.subscriptions.CompositeSubscription;

/**
 * A Runnable that runs a target action and unsubscribes everything tied to it
 * once the action has finished.
 */
public final class ScheduledTaskWorker
        extends AtomicReference<Thread>
        implements Runnable, Subscription {


    private static final long serialVersionUID = -3962399486978279857L;
    /** The action to execute. */
    final Action0 task;
    /** The subscriptions that are cancelled together with this task. */
    final SubscriptionList subscriptions;

    /**
     * Constructor used to store the target action to run.
     * @param action the target action to run
     */
    public ScheduledTaskWorker(Action0 action) {
        this.task = action;
        this.subscriptions = new SubscriptionList();
    }

    public void addFuture(Future<?> f) {
        subscriptions.add(new FutureDisposer(f));
    }

    @Override
    public boolean isUnsubscribed() {
        return subscriptions.isUnsubscribed();
    }

    @Override
    public void unsubscribe() {
        // Skips the list's work once it has been released, for example when run's finally block
        // follows an earlier cancel from outside.
        if (!subscriptions.isUnsubscribed()) {
            subscriptions.unsubscribe();
        }
    }

    public void addObserver(CompositeSubscription parent) {
        subscriptions.add(new ParentRemover(this, parent));
    }

    void reportUncaught(Throwable e) {
        // Sends the error to the plugin hook first, then to the current thread's handler, so the
        // error is not lost silently.
        RxJavaPluginHooks.reportError(e);
        Thread thread = Thread.currentThread();
        thread.getUncaughtExceptionHandler().uncaughtException(thread, e);
    }

    @Override
    public void run() {
        try {
            try {
                // Records the running thread before the action starts. FutureDisposer compares
                // against it to tell a cancel raised by the action itself from one raised
                // elsewhere.
                lazySet(Thread.currentThread());
                task.call();
            }  catch (OnErrorNotImplementedException weak) {
                // This exception means a subscriber had no onError handler, so the message asks
                // for one.
                reportUncaught(new IllegalStateException("Exception thrown on Scheduler.Worker thread. Add `onError` handling.", weak));
            } catch (Throwable e) {
                reportUncaught(new IllegalStateException("Fatal Exception thrown on Scheduler.Worker thread.", e));
            }
        } finally {
            // Runs even when the action throws, so the Future wrappers and parent removers are
            // released after every run.
            unsubscribe();
        }
    }

    /**
     * Creates a worker that removes itself from the given parent when unsubscribed.
     */
    public ScheduledTaskWorker(final Action0 action, final SubscriptionList parent) {
        this.task = action;
        // Seeds the list with a remover, so unsubscribing this worker also takes it out of parent.
        this.subscriptions = new SubscriptionList(new CompositeRemover(this, parent));
    }

    final class FutureDisposer implements Subscription {
        private final Future<?> f;

        FutureDisposer(Future<?> f) {
            this.f = f;
        }

        @Override
        public boolean isUnsubscribed() {
            return f.isCancelled();
        }

        @Override
        public void unsubscribe() {
            // Interrupts only when cancelled from another thread. When the action cancels its own
            // Future, cancel(false) avoids interrupting the thread that is running it.
            if (ScheduledTaskWorker.this.get() != Thread.currentThread()) {
                f.cancel(true);
            } else {
                f.cancel(false);
            }
        }
    }

    static final class CompositeRemover
            extends AtomicBoolean
            implements Subscription {

        private static final long serialVersionUID = 247232374289553518L;

        final ScheduledTaskWorker worker;

        final SubscriptionList composite;

        public CompositeRemover(ScheduledTaskWorker worker, SubscriptionList composite) {
            this.worker = worker;
            this.composite = composite;
        }

        @Override
        public boolean isUnsubscribed() {
            return worker.isUnsubscribed();
        }

        @Override
        public void unsubscribe() {
            // compareAndSet lets only the first unsubscribe remove the worker; later calls do
            // nothing.
            if (compareAndSet(false, true)) {
                composite.remove(worker);
            }
        }
    }

    static final class ParentRemover
            extends AtomicBoolean
            implements Subscription {

        private static final long serialVersionUID = 247232374289553518L;

        final ScheduledTaskWorker worker;

        final CompositeSubscription observer;

        public ParentRemover(ScheduledTaskWorker worker, CompositeSubscription parent) {
            this.worker = worker;
            this.observer = parent;
        }

        @Override
        public boolean isUnsubscribed() {
            return worker.isUnsubscribed();
        }

        @Override
        public void unsubscribe() {
            // Uses the same once-only guard as CompositeRemover but removes the worker from a
            // CompositeSubscription.
            if (compareAndSet(false, true)) {
                observer.remove(worker);
            }
        }
    }
}
