/*
 * Holds overridable hook points for RxJava 1 assembly and subscription stages. Each default
 * returns its argument unchanged, so a subclass alters only the stages it overrides.
 */
package unnamed;

import rx.Observable;
import rx.Subscription;

public abstract class LegacyRxHooks {
  @Deprecated
  public <T, R> Observable.Operator<? extends R, ? super T> onOperatorAssembly(Observable.Operator<? extends R, ? super T> operator) {
    return operator;
  }

  @Deprecated
  public <T> Throwable onErrorAssembly(Throwable error) {
    return error;
  }

  @Deprecated
  public <T> Subscription onSchedulerAssembly(Subscription action) {
    return action;
  }

  @Deprecated
  public <T> Observable.OnSubscribe<T> onSingleAssembly(Observable.OnSubscribe<T> onSubscribe) {
    return onSubscribe;
  }

  /**
   * By default the single argument is ignored and only onSubscribe is passed back.
   */
  @Deprecated
  public <T> Observable.OnSubscribe<T> onSingleSubscribe(Observable<? extends T> single, Observable.OnSubscribe<T> onSubscribe) {
    return onSubscribe;
  }
}
