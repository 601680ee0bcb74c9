/*
 * Adapts a MaybeSource into a Flowable. For each subscriber, an observer subscribes to the source
 * and turns its outcome into one value followed by completion, an error, or a bare completion.
 * Cancelling the subscription also disposes the source's Disposable.
 */
package unnamed;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.MaybeObserver;
import io.reactivex.MaybeSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.subscriptions.DeferredScalarSubscription;

public final class SingleToFlowable extends Flowable {

    final MaybeSource source;

    public SingleToFlowable(MaybeSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(Subscriber s) {
        source.subscribe(new SingleToFlowableObserver<>(s));
    }

    static final class SingleToFlowableObserver<T> extends DeferredScalarSubscription<T> implements MaybeObserver<T> {

        private static final long serialVersionUID = 7603343402964826922L;

        Disposable upstream;

        SingleToFlowableObserver(Subscriber<? super T> downstream) {
            super(downstream);
        }

        @Override
        public void onSubscribe(Disposable d) {
            // validate rejects a second Disposable, so downstream.onSubscribe runs at most once.
            if (DisposableHelper.validate(this.upstream, d)) {
                this.upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public void cancel() {
            super.cancel();
            // upstream is set in onSubscribe, so cancel relies on that call having come first.
            upstream.dispose();
        }

        @Override
        public void onSuccess(T value) {
            // complete delivers the value once there is demand and then signals completion.
            complete(value);
        }

        @Override
        public void onError(Throwable e) {
            downstream.onError(e);
        }

        @Override
        public void onComplete() {
            downstream.onComplete();
        }
    }
}
