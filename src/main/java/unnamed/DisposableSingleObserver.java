/*
 * Combines queue fusion and disposal into one interface, adding no members.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.fuseable.QueueFuseable;

public interface DisposableSingleObserver<T> extends QueueFuseable<T>, Disposable {
}
