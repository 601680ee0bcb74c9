/*
 * A shared Flowable that completes each subscriber at once, emitting no items; call() returns
 * null, which RxJava's scalar-callable contract treats as empty.
 */
package unnamed;

import org.reactivestreams.Subscriber;

import io.reactivex.Flowable;
import io.reactivex.internal.fuseable.ScalarCallable;
import io.reactivex.internal.subscriptions.EmptySubscription;

public final class EmptyFlowable
        extends Flowable<Object>
        implements ScalarCallable<Object> {

    public static final Flowable<Object> instance = new EmptyFlowable();

    private EmptyFlowable() {
        // prevent instantiation
    }

    @Override
    public void subscribeActual(Subscriber<? super Object> s) {
        EmptySubscription.complete(s);
    }

    @Override
    public Object call() {
        // Null here marks the source as empty for scalar optimizations.
        return null;
    }
}
