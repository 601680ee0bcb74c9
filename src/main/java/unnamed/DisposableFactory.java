package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.functions.ObjectHelper;

public final class DisposableFactory {

    /**
     * Returns the shared instance that is already disposed.
     */
    public static Disposable disposed() {
        return EmptyDisposable.INSTANCE;
    }

    /**
     * Construct a {@link Disposable} that does nothing.
     *
     * @return
     *          A disposable that does nothing.
     */
    public static Disposable fromNoop() {
        return fromRunnable(Functions.EMPTY_RUNNABLE);
    }

    /**
     * Constructs a Disposable instance with the supplied callback.
     *
     * @param run the callback to run.
     * @return the Disposable instance wrapping the supplied callback
     */
    public static Disposable fromRunnable(Runnable run) {
        // A null callback fails here rather than at dispose time.
        ObjectHelper.requireNonNull(run, "run is null");
        return new RunnableDisposable(run);
    }

}
