/*
 * Turns a source of items into a single boolean. It emits true and completes as soon as one item
 * passes the predicate, or emits false if the source completes with no match. AnyObserver sits
 * between source and subscriber and disposes the source after a match or a predicate failure. Its
 * done flag keeps later signals from reaching downstream.
 */
package unnamed;

import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.plugins.RxJavaPlugins;

public final class ObservableAny<T> extends AbstractObservableWithUpstream<T, Boolean> {

    final ThrowingPredicate<? super T> predicate;

    public ObservableAny(ObservableSource<T> source, ThrowingPredicate<? super T> predicate) {
        super(source);
        this.predicate = predicate;
    }

    @Override
    protected void subscribeActual(Observer<? super Boolean> t) {
        // Each subscriber gets its own AnyObserver, so the done flag is per subscription.
        source.subscribe(new AnyObserver<>(t, predicate));
    }

    static final class AnyObserver<T> implements Observer<T>, Disposable {

        final Observer<? super Boolean> downstream;

        final ThrowingPredicate<? super T> predicate;

        Disposable upstream;

        boolean done;

        AnyObserver(Observer<? super Boolean> actual, ThrowingPredicate<? super T> predicate) {
            this.downstream = actual;
            this.predicate = predicate;
        }

        @Override
        public void onSubscribe(Disposable d) {
            // A second upstream is rejected; downstream receives this observer as its Disposable,
            // so disposing it reaches the source.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public void dispose() {
            this.upstream.dispose();
        }

        @Override
        public void onComplete() {
            // Completing without a match means no item passed, so false is sent before completion.
            if (!done) {
                done = true;
                downstream.onNext(false);
                downstream.onComplete();
            }
        }

        @Override
        public void onError(Throwable e) {
            // An error after a terminal event cannot go downstream, so it goes to the global
            // RxJava error handler.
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
                // Fatal errors are rethrown; others stop the source and end downstream with the
                // thrown error, going through onError so done gets set.
                Exceptions.throwIfFatal(ex);
                upstream.dispose();
                onError(ex);
                return;
            }

            if (b) {
                // done is set first, so any item or terminal signal the source still sends
                // afterward is ignored.
                done = true;
                upstream.dispose();
                downstream.onNext(true);
                downstream.onComplete();
            }
        }
    }
}
