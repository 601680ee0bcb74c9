package unnamed;

public final class OnErrorResumeNextOperator<T> implements RxSingle.Operator<T, T> {

  final Func1<? super Throwable, ? extends RxSingle<? extends T>> resumeFunction;

  public OnErrorResumeNextOperator(Func1<? super Throwable, ? extends RxSingle<? extends T>> f) {
    this.resumeFunction = f;
  }

  public static <T> OnErrorResumeNextOperator<T> resumeWithValue(final Func1<? super Throwable, ? extends T> f) {

    return new OnErrorResumeNextOperator<T>(new Func1<Throwable, RxSingle<? extends T>>() {

      @Override
      public RxSingle<? extends T> call(Throwable t) {
        return RxSingle.just(f.call(t));
      }});
  }

  @Override
  public Subscriber2<? super T> call(final Subscriber2<? super T> child) {
    final ProducerArbiter producer = new ProducerArbiter(); 
    final SerialSubscription subscription = new SerialSubscription();
    Subscriber2<T> subscriber = new Subscriber2<T>() {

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
          Exceptions.throwIfFatal(e);
          RxJavaPluginHooks.onError(e);
          return;
        }
        done = true;

            try {
              unsubscribe();
              Subscriber2<T> s = new Subscriber2<T>() {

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
                  producer.produced(c);
              }
              resumeFunction.call(e).unsafeSubscribe(s);
            } catch (Throwable e2) {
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
    child.setProducer(producer);
    
    return subscriber;
  }
}
