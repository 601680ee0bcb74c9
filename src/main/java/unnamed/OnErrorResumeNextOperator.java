/*
 * RxJava 1 operator that, when the source errors, stops listening to it and subscribes the child
 * to an Observable built from that error, while keeping backpressure continuous. A shared
 * ProducerArbiter receives the child's requests and forwards them to whichever upstream producer
 * is current. A SerialSubscription swaps the first subscriber for the resume subscriber, so
 * unsubscribing the child reaches the active one. resumeWithValue wraps a function that returns a
 * single value into Observable.just.
 */
package unnamed;

import rx.Observable;
import rx.Producer;
import rx.Subscriber;
import rx.exceptions.Exceptions;
import rx.functions.Func1;
import rx.internal.producers.ProducerArbiter;
import rx.plugins.RxJavaHooks;
import rx.subscriptions.SerialSubscription;

public final class OnErrorResumeNextOperator<T> implements Observable.Operator<T, T> {

  final Func1<? super Throwable, ? extends Observable<? extends T>> resumeFunction;

  public OnErrorResumeNextOperator(Func1<? super Throwable, ? extends Observable<? extends T>> f) {
    this.resumeFunction = f;
  }

  public static <T> OnErrorResumeNextOperator<T> resumeWithValue(final Func1<? super Throwable, ? extends T> f) {

    return new OnErrorResumeNextOperator<T>(new Func1<Throwable, Observable<? extends T>>() {

      @Override
      public Observable<? extends T> call(Throwable t) {
        // f runs only when the error arrives; if it throws, the catch in onError reports that
        // throwable to the child.
        return Observable.just(f.call(t));
      }});
  }

  @Override
  public Subscriber<? super T> call(final Subscriber<? super T> child) {
    final ProducerArbiter producer = new ProducerArbiter(); 
    final SerialSubscription subscription = new SerialSubscription();
    Subscriber<T> subscriber = new Subscriber<T>() {

      // Counts the items delivered before an error, so the resumed source is asked only for what
      // is still outstanding.
      long count;
      private boolean done;
      
      @Override
      public void onCompleted() {
        if (done) {
          return;
        }
        done = true;
        child.onCompleted();
      }

      @Override
      public void onError(Throwable e) {
        if (done) {
          // A late error after completion or a previous error never reaches the child: fatal
          // errors are rethrown and the rest go to RxJavaHooks.
          Exceptions.throwIfFatal(e);
          RxJavaHooks.onError(e);
          return;
        }
        done = true;

            try {
              // Unsubscribes from the failed source first, so it can emit nothing more.
              unsubscribe();
              Subscriber<T> s = new Subscriber<T>() {

                  @Override
                  public void onCompleted() {
                      child.onCompleted();
                  }

                  @Override
                  public void onError(Throwable e) {
                      child.onError(e);
                  }

                  @Override
                  public void onNext(T t) {
                      child.onNext(t);
                  }
                  
                  @Override 
                  public void setProducer(Producer ij) {
                      producer.setProducer(ij);
                  }
              };
              subscription.set(s);
              long c = count;
              if (c != 0) {
                  // For example, if the child requested 10 and 3 arrived, produced(3) leaves 7,
                  // which the arbiter requests from the resume producer when it is set.
                  producer.produced(c);
              }
              resumeFunction.call(e).unsafeSubscribe(s);
            } catch (Throwable e2) {
              // A failure in the resume function or in subscribing goes to the child's onError
              // unless it is fatal.
              Exceptions.throwOrReport(e2, child);
            }
      }

      @Override
      public void onNext(T t) {
        if (done) {
          return;
        }
        count ++;
        child.onNext(t);
      }
      
      @Override 
      public void setProducer(Producer ij) {
          producer.setProducer(ij);
      }
    };
    
    subscription.set(subscriber);
    
    child.add(subscription);
    // Child requests made before upstream supplies a producer are held by the arbiter and passed
    // on once setProducer runs.
    child.setProducer(producer);
    
    return subscriber;
  }
}
