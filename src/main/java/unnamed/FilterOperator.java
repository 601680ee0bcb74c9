/*
 * RxJava 1 OnSubscribe that re-emits only the source items for which the predicate returns true.
 * Each subscription wraps the child in a FilterSubscriber, ties the wrapper's lifetime to the
 * child, and subscribes it to the source without SafeSubscriber wrapping. Each rejected item is
 * followed by a request for one more, so the child's demand is still filled with items that pass.
 */
package unnamed;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func1;

public final class FilterOperator<T> implements Observable.OnSubscribe<T> {
    final Observable<T> source;

    final Func1<? super T, Boolean> predicate;

    public FilterOperator(Observable<T> source, Func1<? super T, Boolean> predicate) {
        this.source = source;
        this.predicate = predicate;
    }

    @Override
    public void call(Subscriber<? super T> child) {
        FilterSubscriber<T> parent = new FilterSubscriber<>(child, predicate);
        // Because parent is added to child, unsubscribing the child also unsubscribes from the
        // source.
        child.add(parent);
        source.unsafeSubscribe(parent);
    }
    
    static final class FilterSubscriber<T> extends Subscriber<T> {
        final Subscriber<? super T> actual;
        
        final Func1<? super T, Boolean> predicate;
        
        boolean done;
        
        public FilterSubscriber(Subscriber<? super T> actual, Func1<? super T, Boolean> predicate) {
            super();
            this.actual = actual;
            this.predicate = predicate;
            // Demand starts at zero, so super.setProducer does not request an unbounded amount;
            // the real demand comes from the child, which receives the same producer.
            request(0L);
        }
        
        @Override
        public void onCompleted() {
            if (!done) {
                actual.onCompleted();
            }
        }
        
        @Override
        public void setProducer(Producer p) {
            super.setProducer(p);
            // The child drives the shared producer directly, and each request(1) after a rejected
            // item adds to that demand.
            actual.setProducer(p);
        }
        
        @Override
        public void onError(Throwable e) {
            // Once a predicate failure has set done, later errors go to the plugin hook and
            // completion is dropped, so the child sees at most one terminal signal.
            if (done) {
                RxJavaPluginHooks.reportError(e);
            } else {
                done = true;
                actual.onError(e);
            }
        }
        
        @Override
        public void onNext(T t) {
            boolean result;
            try {
                result = predicate.call(t);
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                // Unsubscribes first so the source stops, then signals the error with the failing
                // item attached.
                unsubscribe();
                onError(ErrorWithValue.addValueAsCause(ex, t));
                return;
            }
            
            if (result) {
                actual.onNext(t);
            } else {
                request(1);
            }
        }
    }
}
