/*
 * A Disposable whose dispose runs a callback once. It uses the AtomicReference it extends both to
 * hold the callback and as the disposed flag.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Runs the wrapped Runnable on the first dispose only. The reference is cleared at that point, so a
 * null value means disposed.
 */
final class RunnableDisposable extends AtomicReference<Runnable> implements Disposable {

    private static final long serialVersionUID = -8219729196779211169L;

    RunnableDisposable(Runnable value) {
        // A null callback fails here at once, so a null value can only ever mean disposed.
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    @Override
    public void dispose() {
        // The plain read lets repeated calls after disposal return without an atomic write.
        Runnable value = get();
        if (value != null) {
            // getAndSet lets exactly one of several racing calls run the callback.
            value = getAndSet(null);
            if (value != null) {
                value.run();
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == null;
    }
}
