/*
 * Moves the subscription to an upstream MaybeSource onto a Scheduler. Success, error and
 * completion signals pass straight to the downstream observer on whatever thread the source emits
 * them. The parent observer holds two disposables, the upstream subscription and the scheduled
 * task, and disposing it cancels both.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

public final class SubscribeOnSingle<T> extends AbstractSingleOperator<T, T> {
    final Scheduler scheduler;

    public SubscribeOnSingle(MaybeSource<T> source, Scheduler scheduler) {
        super(source);
        this.scheduler = scheduler;
    }

    @Override
    protected void subscribeActual(final MaybeObserver<? super T> observer) {
        final SubscribeOnObserver<T> parent = new SubscribeOnObserver<T>(observer);

        // Calling onSubscribe before scheduling lets the downstream dispose early; if it has done
        // so, replace disposes the newly scheduled task at once.
        observer.onSubscribe(parent);

        parent.task.replace(scheduler.scheduleDirect(new SubscribeTask<T>(parent, source)));
    }

    static final class SubscribeOnObserver<T>
            extends AtomicReference<Disposable>
            implements MaybeObserver<T>, Disposable {

        private static final long serialVersionUID = 8571289934935992137L;

        final MaybeObserver<? super T> downstream;

        final SequentialDisposable task;

        SubscribeOnObserver(MaybeObserver<? super T> downstream) {
            this.downstream = downstream;
            this.task = new SequentialDisposable();
        }

        @Override
        public void onSubscribe(Disposable d) {
            // Keeps only the first upstream Disposable; a later one, or one that arrives after
            // dispose, is disposed instead.
            DisposableHelper.setOnce(this, d);
        }

        @Override
        public void onSuccess(T t) {
            downstream.onSuccess(t);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }

        @Override
        public void dispose() {
            DisposableHelper.dispose(this);
            task.dispose();
        }

        @Override
        public boolean isDisposed() {
            // Reflects only the upstream reference, which dispose always marks as disposed.
            return DisposableHelper.isDisposed(get());
        }
    }

    static final class SubscribeTask<T> implements Runnable {
        final MaybeObserver<? super T> downstream;

        final MaybeSource<T> source;

        SubscribeTask(MaybeObserver<? super T> downstream, MaybeSource<T> source) {
            this.downstream = downstream;
            this.source = source;
        }

        @Override
        public void run() {
            // Runs on the scheduler's thread; downstream here is the parent observer, so upstream
            // signals pass through it.
            source.subscribe(downstream);
        }
    }
}
