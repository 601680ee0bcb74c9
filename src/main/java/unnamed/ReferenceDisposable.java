/*
 * Base for disposables that keep one non-null resource in an AtomicReference. A null reference
 * means disposed, and disposing hands the old value to onDispose once.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.functions.ObjectHelper;

/**
 * Abstract base class for Disposables that hold a single reference
 * to some resource.
 *
 * @param <T> the referenced instance type
 */
abstract class ReferenceDisposable<T> extends AtomicReference<T> implements Disposable {

    private static final long serialVersionUID = 6537757548749041217L;

    /**
     * Constructor that takes the indirectly referenced resource.
     * @param value the resource instance to reference
     * @throws NullPointerException if {@code value} is {@code null}
     */
    ReferenceDisposable(T value) {
        // The resource must be non-null, because a null reference is what marks the disposable as
        // disposed.
        super(ObjectHelper.requireNonNull(value, "value is null"));
    }

    /**
     * Called with the value returned by the get() method when
     * dispose() is called.
     * @param value the value to dispose
     */
    protected abstract void onDispose(T value);

    @Override
    public final boolean isDisposed() {
        return get() == null;
    }

    @Override
    public final void dispose() {
        if (get() != null) {
            // getAndSet lets only one concurrent caller get the non-null value, so onDispose runs
            // at most once. The get check first avoids the write when already disposed.
            T value = getAndSet(null);
            if (value != null) {
                onDispose(value);
            }
        }
    }
}
