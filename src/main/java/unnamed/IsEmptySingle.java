/*
 * Reports whether a Maybe source completes without a value, as a Single of Boolean: completion
 * gives true, a value gives false and an error passes through. subscribeActual wraps the
 * downstream observer in IsEmptyObserver, while fuseToMaybe offers the library's MaybeIsEmpty over
 * the same source instead.
 */
package unnamed;

import io.reactivex.Maybe;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.fuseable.FuseToMaybe;
import io.reactivex.internal.operators.maybe.MaybeIsEmpty;
import io.reactivex.plugins.RxJavaPlugins;

public final class IsEmptySingle extends Single<Boolean> implements FuseToMaybe<Boolean> {

    final MaybeSource source;

    public IsEmptySingle(MaybeSource source) {
        this.source = source;
    }


    @Override
    public Maybe<Boolean> fuseToMaybe() {
        return RxJavaPlugins.onAssembly(new MaybeIsEmpty<>(source));
    }

    @Override
    protected void subscribeActual(SingleObserver<? super Boolean> t) {
        source.subscribe(new IsEmptyObserver<>(t));
    }

    static final class IsEmptyObserver<T> implements MaybeObserver<T>, Disposable {

        final SingleObserver<? super Boolean> observer;

        Disposable disposable;

        IsEmptyObserver(SingleObserver<? super Boolean> t) {
            this.observer = t;
        }

        @Override
        public void onSubscribe(Disposable disposable) {
            // validate refuses a second onSubscribe, so the downstream sees onSubscribe once, with
            // this observer as its handle.
            if (DisposableHelper.validate(this.disposable, disposable)) {
                this.disposable = disposable;
                observer.onSubscribe(this);
            }
        }

        @Override
        public boolean isDisposed() {
            return disposable.isDisposed();
        }

        @Override
        public void dispose() {
            disposable.dispose();
            disposable = DisposableHelper.DISPOSED;
        }

        @Override
        public void onComplete() {
            // Each terminal signal marks the upstream DISPOSED before notifying, so isDisposed
            // answers true once the result is delivered.
            disposable = DisposableHelper.DISPOSED;
            observer.onSuccess(true);
        }

        @Override
        public void onError(Throwable throwable) {
            disposable = DisposableHelper.DISPOSED;
            observer.onError(throwable);
        }

        @Override
        public void onSuccess(T value) {
            disposable = DisposableHelper.DISPOSED;
            // The value itself is discarded, since only its presence matters.
            observer.onSuccess(false);
        }
    }
}
