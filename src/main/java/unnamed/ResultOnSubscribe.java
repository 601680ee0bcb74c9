/*
 * Adapts a source that emits Retrofit Response values into one that emits Result values. Each
 * response is wrapped as a successful Result. An upstream error is not passed on as onError but
 * turned into a Result.error item followed by onCompleted, so downstream sees failures as data.
 * Only when downstream throws while taking that item does an error reach onError, and failures
 * from there go to the RxJavaPlugins error handler.
 */
package unnamed;

import retrofit2.Response;
import retrofit2.adapter.rxjava.Result;

import rx.Observable;
import rx.Subscriber;
import rx.exceptions.CompositeException;
import rx.exceptions.Exceptions;
import rx.exceptions.OnCompletedFailedException;
import rx.exceptions.OnErrorFailedException;
import rx.exceptions.OnErrorNotImplementedException;
import rx.plugins.RxJavaPlugins;

final class ResultOnSubscribe<T> implements Observable.OnSubscribe<Result<T>> {

    private final Observable.OnSubscribe<Response<T>> onSubscribe;

    ResultOnSubscribe(Observable.OnSubscribe<Response<T>> onSubscribe) {
        this.onSubscribe = onSubscribe;
    }

    @Override
    public void call(Subscriber<? super Result<T>> subscriber) {
        onSubscribe.call(new ResultSubscriber<>(subscriber));
    }

    private static class ResultSubscriber<R> extends Subscriber<Response<R>> {

        private final Subscriber<? super Result<R>> downstream;

        ResultSubscriber(Subscriber<? super Result<R>> downstream) {
            // The Subscriber(Subscriber) constructor shares the downstream's subscription list, so
            // unsubscribing downstream also unsubscribes this upstream subscriber.
            super(downstream);
            this.downstream = downstream;
        }

        @Override
        public void onCompleted() {
            downstream.onCompleted();
        }

        @Override
        public void onNext(Response<R> response) {
            downstream.onNext(Result.response(response));
        }

        @Override
        public void onError(Throwable error) {
            try {
                downstream.onNext(Result.error(error));
            } catch (Throwable t) {
                try {
                    downstream.onError(t);
                } catch (OnCompletedFailedException inner) {
                    RxJavaPlugins.getInstance().getErrorHandler().handleError(inner);
                } catch (OnErrorFailedException inner) {
                    RxJavaPlugins.getInstance().getErrorHandler().handleError(inner);
                } catch (OnErrorNotImplementedException inner) {
                    RxJavaPlugins.getInstance().getErrorHandler().handleError(inner);
                } catch (Throwable inner) {
                    // Fatal errors are rethrown; any other failure is reported with both the
                    // onNext failure and the onError failure kept in one CompositeException.
                    Exceptions.throwIfFatal(inner);
                    CompositeException E = new CompositeException(t, inner);
                    RxJavaPlugins.getInstance().getErrorHandler().handleError(E);
                }
                // Skips onCompleted, since downstream has already been sent onError.
                return;
            }
            downstream.onCompleted();
        }
    }
}
