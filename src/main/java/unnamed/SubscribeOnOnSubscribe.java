/*
 * Moves subscription to a source Observable onto a worker of the given Scheduler. call creates a
 * worker and a SubscribeOnSubscriber, adds both to the child, and schedules the subscriber, whose
 * call then subscribes to the source on the worker. Items and terminal events pass straight to the
 * child, and a terminal event releases the worker. Producer requests from other threads may be
 * rescheduled onto the worker.
 */
package unnamed;

import rx.Observable;
import rx.Producer;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;

/**
 * Subscribes Observers on the specified Scheduler.
 */
public final class SubscribeOnOnSubscribe<T> implements Observable.OnSubscribe<T> {
    final Observable<T> source;
    final Scheduler scheduler;
    /** Should requests made from other threads be scheduled on the worker? */
    final boolean requestOn;

    public SubscribeOnOnSubscribe(Observable<T> source, Scheduler scheduler, boolean requestOn) {
        this.scheduler = scheduler;
        this.source = source;
        this.requestOn = requestOn;
    }

    @Override
    public void call(Subscriber<? super T> child) {

        Scheduler.Worker w = scheduler.createWorker();

        SubscribeOnSubscriber<T> parent = new SubscribeOnSubscriber<T>(child, requestOn, w, source);
        // Both are added before scheduling, so a child that unsubscribes first also cancels the
        // pending subscribe.
        child.add(parent);

        child.add(w);
        w.schedule(parent);
    }

    /** The action to subscribe 'parent' on the source RxSingle. */
    static final class SubscribeOnSubscriber<T> extends Subscriber<T> implements Action0 {
        final Subscriber<? super T> child;
        final Scheduler.Worker worker;
        final boolean delayRequest;
        Observable<T> source;
        Thread thread;

        SubscribeOnSubscriber(Subscriber<? super T> child, boolean requestOn, Scheduler.Worker worker
                , Observable<T> source) {
            this.child = child;
            this.delayRequest = requestOn;
            this.worker = worker;
            this.source = source;
        }

        @Override
        public void onCompleted() {
            try {
                child.onCompleted();
            } finally {
                worker.unsubscribe();
            }
        }

        @Override
        public void onError(Throwable e) {
            try {
                child.onError(e);
            } finally {
                worker.unsubscribe();
            }
        }
        @Override
        public void onNext(T t) {
            child.onNext(t);
        }

        @Override
        public void call() {
            Observable<T> s = source;
            // Cleared before subscribing so the subscriber holds the source only for this one
            // subscription.
            source = null;
            // The subscribing thread is recorded so setProducer can recognise requests made on it.
            thread = Thread.currentThread();
            // unsafeSubscribe skips the SafeSubscriber wrapper; this subscriber forwards events
            // itself.
            s.unsafeSubscribe(this);
        }

        @Override
        public void setProducer(final Producer producer) {
            child.setProducer(new Producer() {
                @Override
                public void request(final long n) {
                    // Requests go straight to the producer when made on the subscribing thread or
                    // when requestOn is false; otherwise, e.g. request(10) from another thread
                    // with requestOn true, they are scheduled on the worker.
                    if (thread == Thread.currentThread() || !delayRequest) {
                        producer.request(n);
                    } else {
                        worker.schedule(new Action0() {
                            @Override
                            public void call() {
                                producer.request(n);
                            }
                        });
                    }
                }
            });
        }
    }
}
