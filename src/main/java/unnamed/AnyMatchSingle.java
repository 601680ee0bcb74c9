/*
 * Builds a Single that answers whether any item from an observable source passes a predicate.
 * Subscribing wraps the downstream in an observer that tests each item in turn: the first match
 * disposes the source and emits true, completion with no match emits false, and a predicate
 * failure or source error becomes an error. A done flag keeps it to exactly one terminal signal.
 * For example, with items 1, 2, 3 and the test x > 1, item 1 fails, item 2 emits true, and item 3
 * is never tested.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.FuseToObservable;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Single that emits a Boolean indicating whether at least one item emitted by the source satisfies a
 * predicate.
 *
 * @param <T> the value type of the items emitted by the source
 */
public final class AnyMatchSingle<T> extends Single<Boolean> implements FuseToObservable<Boolean> {

    final ObservableSource<T> source;

    final ThrowingPredicate<? super T> predicate;

    public AnyMatchSingle(ObservableSource<T> source, ThrowingPredicate<? super T> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> observer) {
        // Each subscription gets its own observer, so the done flag and upstream handle are never
        // shared between subscribers.
        source.subscribe(new AnyMatchObserver<T>(observer, predicate));
    }

    @Override
    public Observable<Boolean> fuseToObservable() {
        // Gives fused operator chains an Observable form built from the same source and predicate,
        // passed through the assembly hook.
        return RxJavaPlugins.onAssembly(new ObservableAny<T>(source, predicate));
    }

    static final class AnyMatchObserver<T> implements Observer<T>, Disposable {
        final SingleObserver<? super Boolean> downstream;

        final ThrowingPredicate<? super T> predicate;

        Disposable upstream;

        boolean done;

        AnyMatchObserver(SingleObserver<? super Boolean> observer, ThrowingPredicate<? super T> predicate) {
            this.downstream = observer;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable br) {
            // Keeps only the first upstream Disposable; a second one is rejected and not
            // forwarded, so downstream sees onSubscribe once.
            if (DisposableHelper.validate(this.upstream, br)) {
                this.upstream = br;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            upstream.dispose();
        }

        @Override
        public void onComplete() {
            // If a match already produced true, a later completion is ignored instead of sending a
            // second, contradicting result. An empty source reaches here directly and yields
            // false.
            if (!done) {
                done = true;
                downstream.onSuccess(false);
            }
        }

        @Override
        public void onError(Throwable e) {
            // A late error after a result has been sent cannot reach the Single again, so it goes
            // to the global error handler instead.
            if (done) {
                RxJavaPlugins.onError(e);
                return;
            }
            done = true;
            downstream.onError(e);
        }

        @Override
        public void onNext(T t) {
            if (done) {
                return;
            }
            boolean b;

            try {
                b = predicate.test(t);
            } catch (Throwable ex) {
                // Fatal errors are rethrown at once; any other predicate failure stops the source
                // before the error goes downstream through onError, which also sets done.
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }
            if (b) {
                // Set before disposing and emitting, so items that still arrive are dropped by the
                // check at the top of onNext.
                done = true;
                upstream.dispose();
                downstream.onSuccess(true);
            }
        }
    }
}
