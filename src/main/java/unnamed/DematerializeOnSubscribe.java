/*
 * Adapts a source that emits Retrofit Response objects into one that emits only response bodies.
 * Successful responses pass their body downstream; the first unsuccessful one is wrapped in a
 * LegacyResponseAdapter and delivered through onError, after which the subscriber is marked
 * terminated so later completion or errors from the source are not passed on.
 */
package unnamed;

import retrofit2.Response;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.CompositeException;
import rx.exceptions.Exceptions;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.plugins.RxJavaPlugins;

final class DematerializeOnSubscribe<T> implements Observable.OnSubscribe<T> {
    private final Observable.OnSubscribe<Response<T>> source;

    DematerializeOnSubscribe(Observable.OnSubscribe<Response<T>> source) {
        this.source = source;
    }

    @Override
    public void call(Subscriber<? super T> subscriber) {
        source.call(new DematerializeSubscriber<>(subscriber));
    }

    private static class DematerializeSubscriber<R> extends Subscriber<Response<R>> {
        private final Subscriber<? super R> downstream;
        /**
         * Set once an HTTP error has been sent downstream; blocks a second terminal event.
         */
        private boolean terminated;

        DematerializeSubscriber(Subscriber<? super R> downstream) {
            // Passing downstream to super shares its subscription list and backpressure, so
            // unsubscribing downstream also unsubscribes from the source.
            super(downstream);
            this.downstream = downstream;
        }

        @Override
        public void onCompleted() {
            if (!terminated) {
                downstream.onCompleted();
            }
        }

        @Override
        public void onNext(Response<R> response) {
            if (response.isSuccessful()) {
                downstream.onNext(response.body());
            } else {
                terminated = true;
                LegacyResponseAdapter error = new LegacyResponseAdapter(response);
                try {
                    downstream.onError(error);
                } catch (OnCompletedFailedException | OnErrorFailedException | OnErrorNotImplementedException e) {
                    RxJavaPlugins.getInstance().getErrorHandler().handleError(e);
                } catch (Throwable t) {
                    Exceptions.throwIfFatal(t);
                    CompositeException composite = new CompositeException(error, t);
                    RxJavaPlugins.getInstance().getErrorHandler().handleError(composite);
                }
            }
        }

        @Override
        public void onError(Throwable throwable) {
            if (!terminated) {
                downstream.onError(throwable);
            } else {
                // This should never happen! onNext handles and forwards errors automatically.
                Throwable broken = new AssertionError(
                        "This should never happen! Report as a Retrofit bug with the full stacktrace.");
                broken.initCause(throwable);
                RxJavaPlugins.getInstance().getErrorHandler().handleError(broken);
            }
        }
    }
}
