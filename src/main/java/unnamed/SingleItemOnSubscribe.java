/*
 * Adapts an RxJava 1 Observable into the subscribe action of a Single, requiring the source to
 * emit exactly one item before completing. The item goes to onSuccess when the source completes,
 * and no items gives NoSuchElementException. A second item gives IllegalArgumentException at once
 * and unsubscribes. Errors from the source are passed straight through.
 */
package unnamed;

import java.util.NoSuchElementException;

import rx.Observable;
import rx.Single;
import rx.SingleSubscriber;
import rx.Subscriber;

public class SingleItemOnSubscribe<T> implements Single.OnSubscribe<T> {

    private final Observable<T> source;

    public SingleItemOnSubscribe(Observable<T> source) {
        this.source = source;
    }

    public static <T> SingleItemOnSubscribe<T> of(Observable<T> source) {
        return new SingleItemOnSubscribe<>(source);
    }

    @Override
    public void call(final SingleSubscriber<? super T> subscriber) {

        Subscriber<T> parent = new Subscriber<T>() {

            private T item;

            private boolean hasItem = false;

            // Set when a second item has been reported, so a later onCompleted does not signal the
            // subscriber again.
            private boolean failed;

            @Override
            public void onCompleted() {

                if (!failed) {
                    if (hasItem) {
                        subscriber.onSuccess(item);
                    } else {
                        subscriber.onError(new NoSuchElementException("Observable emitted no items"));
                    }
                }

            }

            /**
             * Requests two items so that a second emission can be detected.
             */
            @Override
            public void onStart() {
                request(2L);
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
                unsubscribe();
            }

            @Override
            public void onNext(T t) {
                if (hasItem) {
                    failed = true;
                    subscriber
                            .onError(new IllegalArgumentException("Observable emitted too many elements"));
                    unsubscribe();
                } else {
                    this.hasItem = true;
                    this.item = t;
                }
            }
        };

        // Registering parent with the SingleSubscriber lets an unsubscribe from the Single also
        // cancel the source subscription; this happens before subscribing, so it is in place
        // before any item arrives.
        subscriber.add(parent);
        source.unsafeSubscribe(parent);

    }
}
