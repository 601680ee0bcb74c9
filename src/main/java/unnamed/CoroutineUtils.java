/*
 * Returns the intercepted form of a continuation when it is a ContinuationImpl whose intercepted()
 * is non-null. Otherwise the argument itself comes back, cast to Continuation<T>.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

class CoroutineUtils {

    @NotNull
    public static <T> Continuation<T> intercepted(@NotNull Continuation<? super T> $this$intercepted) {
        // A null argument makes this check throw before any casting.
        Intrinsics.checkNotNullParameter($this$intercepted, "$this$intercepted");
        ContinuationImpl continuationImpl = $this$intercepted instanceof ContinuationImpl ? (ContinuationImpl) $this$intercepted : null;
        if (continuationImpl != null) {
            Continuation<Object> interceptedContinuation = continuationImpl.intercepted();
            if (interceptedContinuation != null) {
                $this$intercepted = interceptedContinuation;
            }
        }

        return (Continuation<T>) $this$intercepted;
    }
}
