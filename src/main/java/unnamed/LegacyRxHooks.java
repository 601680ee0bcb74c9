package unnamed;

/**
 * Every hook returns its argument unchanged. A subclass overrides only the hooks it needs to wrap
 * or replace.
 */
public abstract class LegacyRxHooks {
  @Deprecated
  public <T, R> RxSingle.Operator<? extends R, ? super T> onOperatorAssembly(RxSingle.Operator<? extends R, ? super T> operator) {
    return operator;
  }

  @Deprecated
  public <T> Throwable onErrorAssembly(Throwable error) {
    return error;
  }

  @Deprecated
  public <T> Subscription2 onSchedulerAssembly(Subscription2 action) {
    return action;
  }

  @Deprecated
  public <T> RxSingle.OnSubscribe<T> onSingleAssembly(RxSingle.OnSubscribe<T> onSubscribe) {
    return onSubscribe;
  }

  @Deprecated
  public <T> RxSingle.OnSubscribe<T> onSingleSubscribe(RxSingle<? extends T> single, RxSingle.OnSubscribe<T> onSubscribe) {
    return onSubscribe;
  }
}
