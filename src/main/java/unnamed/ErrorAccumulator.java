/*
 * Gathers throwables in the atomic reference it extends by delegating to RxJava's ExceptionHelper.
 * getAndClearThrowable passes that reference to ExceptionHelper.terminate and returns what that
 * call yields.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

import io.reactivex.internal.util.ExceptionHelper;

public final class ErrorAccumulator extends AtomicReference<Throwable> {

    private static final long serialVersionUID = 3949248817947090603L;

    public boolean addThrowable(Throwable t) {
        return ExceptionHelper.addThrowable(this, t);
    }

    public Throwable getAndClearThrowable() {
        return ExceptionHelper.terminate(this);
    }
}
