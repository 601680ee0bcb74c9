/*
 * Owns one pool of ThreadWorker event loops, sized from a system property capped at the processor
 * count, and hands its workers out in turn. The pool lives in an AtomicReference: construction
 * starts at the shared empty pool, then start swaps in a full pool, and shutdown swaps the empty
 * pool back and stops the old workers. Each createWorker wraps the next pool worker in an
 * InnerWorker, so one thread may serve many workers, and unsubscribing an InnerWorker cancels only
 * its own tasks.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import rx.Subscription;
import rx.functions.Action0;
import rx.internal.schedulers.NewThreadWorker;
import rx.internal.schedulers.SchedulerLifecycle;
import rx.internal.util.RxThreadFactory;
import rx.internal.util.SubscriptionList;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

/**
 * Scheduler that hands out workers from a fixed-size pool of event loops.
 */
public final class ComputationScheduler extends Scheduler implements SchedulerLifecycle {
    /**
     * Returned by the empty pool, for instance after shutdown; it is unsubscribed in the static
     * block before use.
     */
    static final ThreadWorker fallbackWorker;
    static final WorkerPool emptyPool;
    /**
     * Pool size for every pool built by start, fixed once per class load.
     */
    static final int computationThreads;

    final ThreadFactory threadFactory;
    final AtomicReference<WorkerPool> poolRef;

    public ComputationScheduler(ThreadFactory threadFactory) {
        this.threadFactory = threadFactory;
        // Starting from emptyPool is what lets start's compareAndSet succeed the first time.
        poolRef = new AtomicReference<WorkerPool>(emptyPool);
        start();
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new InnerWorker(poolRef.get().nextWorker());
    }

    public Subscription scheduleDirect(Action0 action) {
        // Skips the InnerWorker wrapper, so the task is tied only to the pool worker that runs it;
        // -1 ns means no delay.
        return poolRef.get().nextWorker().scheduleActual(action, -1, TimeUnit.NANOSECONDS);
    }

    static final class WorkerPool {
        long counter;
        final int size;
        final ThreadWorker[] workers;

        /**
         * n is 0 only for emptyPool, whose null factory is then never used because the loop does
         * not run.
         */
        WorkerPool(ThreadFactory threadFactory, int n) {
            this.size = n;
            workers = new ThreadWorker[(int)n];
            for (int i = 0; i < n; i++) {
                workers[i] = new ThreadWorker(threadFactory);
            }
        }

        public ThreadWorker nextWorker() {
            if (size == 0) {
                return fallbackWorker;
            }
            // simple round robin
            return workers[(int)(counter++ % size)];
        }

        public void shutdownWorkers() {
            for (ThreadWorker w : workers) {
                w.unsubscribe();
            }
        }
    }

    static {
        // Example: property 16 on 8 processors gives 8; an unset, zero or negative property also
        // gives 8.
        int n = Integer.getInteger("rx.scheduler.max-computation-threads", 0);
        int procs = Runtime.getRuntime().availableProcessors();
        if (n <= 0 || n > procs) {
            n = procs;
        }
        computationThreads = n;

        fallbackWorker = new ThreadWorker(RxThreadFactory.NONE);
        fallbackWorker.unsubscribe();
        emptyPool = new WorkerPool(null, 0);
    }

    public void start() {
        WorkerPool update = new WorkerPool(threadFactory, computationThreads);
        // Fails when a pool other than emptyPool is already installed; the new pool's threads are
        // then stopped so they don't leak.
        if (!poolRef.compareAndSet(emptyPool, update)) {
            update.shutdownWorkers();
        }
    }
    @Override
    public void shutdown() {
        WorkerPool curr;
        // Retries until either the empty pool is already present or this call wins the swap, so
        // only the caller that removes a pool stops its workers.
        for (;;) {
            curr = poolRef.get();
            if (curr == emptyPool) {
                break;
            }
            if (poolRef.compareAndSet(curr, emptyPool)) {
                curr.shutdownWorkers();
                break;
            }
        }
    }

    static final class ThreadWorker extends NewThreadWorker {
        ThreadWorker(ThreadFactory threadFactory) {
            super(threadFactory);
        }
    }

    static final class InnerWorker extends Scheduler.Worker {
        private final SubscriptionList innerSubscriptions = new SubscriptionList();
        private final CompositeSubscription scheduledActions = new CompositeSubscription();
        /**
         * Unsubscribing the worker unsubscribes both child sets, cancelling every task this worker
         * scheduled on its shared thread.
         */
        private final SubscriptionList subscriptions = new SubscriptionList(innerSubscriptions, scheduledActions);

        private final ThreadWorker threadWorker;

        InnerWorker(ThreadWorker threadWorker) {
            this.threadWorker = threadWorker;
        }
        @Override
        public Subscription schedule(Action0 action) {
            if (isUnsubscribed()) {
                return Subscriptions.unsubscribed();
            }
            // The wrapped action checks again at run time, so a task queued before unsubscribe but
            // not yet started does nothing.
            return threadWorker.scheduleActual(new Action0() {
                @Override
                public void call() {
                    if (InnerWorker.this.isUnsubscribed()) {
                        return;
                    }
                    action.call();
                }
            }, 0, null, innerSubscriptions);
        }

        @Override
        public boolean isUnsubscribed() {
            return subscriptions.isUnsubscribed();
        }

        @Override
        public void unsubscribe() {
            subscriptions.unsubscribe();
        }
    }

}
