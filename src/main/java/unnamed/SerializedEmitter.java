package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

import org.reactivestreams.Subscriber;

import io.reactivex.plugins.RxJavaPlugins;

/**
 * Utility methods to emit items in a serialized/non reentrant fashion.
 *
 */
public final class SerializedEmitter {

    /**
     * Emit an event with serialized non-reentrant way.
     * @param s the actual subscriber
     * @param t the event to emit
     * @param wip the work in progress container
     * @param errors the error accumulator instance
     * @param <T> the value type
     */
    public static <T> void emitNext(Subscriber<? super T> s, T t, AtomicInteger wip, ErrorAccumulator errors) {
        // Only the caller that moves wip from 0 to 1 emits. onNext calls are expected to be
        // sequential, so wip is raised only by a terminal event arriving during onNext.
        if (wip.get() == 0 && wip.compareAndSet(0, 1)) {

            s.onNext(t);

            // A non-zero count means emitError or emitComplete ran during onNext and left delivery
            // to this thread. The stored error wins over completion.
            if (wip.decrementAndGet() != 0) {
                Throwable ex = errors.getAndClearThrowable();
                if (ex != null) {
                    s.onError(ex);
                } else {
                    s.onComplete();
                }
            }
        }
    }

    /**
     * Emit an error with serialized non-reentrant way.
     * @param s the actual subscriber
     * @param t the error to emit
     * @param wip the work in progress container
     * @param errors the error accumulator instance
     */
    public static void emitError(Subscriber<?> s, Throwable t, AtomicInteger wip, ErrorAccumulator errors) {
        // An error the accumulator does not take goes to ErrorHooks, not to the subscriber.
        if (errors.addThrowable(t)) {
            // Only the first terminal call delivers. If onNext is running, emitNext delivers
            // instead.
            if (wip.getAndIncrement() == 0) {
                s.onError(errors.getAndClearThrowable());
            }
        } else {
            RxJavaPlugins.onError(t);
        }
    }

    /**
     * Emit a completion or error with serialized non-reentrant way.
     * @param s the actual subscriber
     * @param wip the work in progress container
     * @param errors the error accumulator instance
     */
    public static void emitComplete(Subscriber<?> s, AtomicInteger wip, ErrorAccumulator errors) {
        // Any stored error is delivered in place of completion.
        if (wip.getAndIncrement() == 0) {
            Throwable ex = errors.getAndClearThrowable();
            if (ex != null) {
                s.onError(ex);
            } else {
                s.onComplete();
            }
        }
    }
}
