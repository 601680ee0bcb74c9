/*
 * Wraps a subscriber in a new Subscriber that forwards completion, errors and items unchanged.
 */
package unnamed;

import rx.Subscriber;

public final class SubscriberWrappers {

    public static <T> Subscriber<T> wrap(final Subscriber<? super T> subscriber) {
        // Passing the original to the Subscriber constructor shares its subscription list, so
        // unsubscribing either one affects both.
        return new Subscriber<T>(subscriber) {
            @Override
            public void onCompleted() {
                subscriber.onCompleted();
            }

            @Override
            public void onError(Throwable e) {
                subscriber.onError(e);
            }

            @Override
            public void onNext(T t) {
                subscriber.onNext(t);
            }
        };
    }
}
