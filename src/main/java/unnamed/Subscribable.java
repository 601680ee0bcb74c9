/*
 * Source that delivers one result or one error to a SingleObserver.
 */
package unnamed;

import io.reactivex.SingleObserver;

public interface Subscribable<T> {
  void subscribe(SingleObserver<? super T> observer);
}
