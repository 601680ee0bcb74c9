/*
 * RxJava producer that emits one value and then completion to a single subscriber on the first
 * positive request. Its own AtomicBoolean state flips once through compareAndSet, so repeated or
 * concurrent requests cannot emit twice.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;

public final class SingleValueSubscription<T> extends AtomicBoolean
    implements Producer {
    private static final long serialVersionUID = -3353584923995471404L;
    
    final Subscriber<? super T> subscriber;
    final T value;
    
    public SingleValueSubscription(Subscriber<? super T> subscriber, T value) {
        this.subscriber = subscriber;
        this.value = value;
    }

    @Override
    public void request(long n) {
        // Negative counts are rejected; zero does nothing and leaves the value for a later
        // request.
        if (n < 0) {
            throw new IllegalArgumentException("n >= 0 required");
        }
        if (n == 0) {
            return;
        }
        
        if (compareAndSet(false, true)) {
            Subscriber<? super T> s = subscriber;
            if (s.isUnsubscribed()) {
                return;
            }
            T v = value;
            try {
                s.onNext(v);
            } catch (Throwable e) {
                // A failing onNext goes to throwOrReport, and onCompleted is then never called.
                Exceptions.throwOrReport(e, s, v);
                return;
            }
            // Unsubscribing inside onNext suppresses onCompleted.
            if (s.isUnsubscribed()) {
                return;
            }
            s.onCompleted();
        }
        
    }
    
}
