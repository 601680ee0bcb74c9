/*
 * Runs a chain of continuations. Resuming one calls its invokeSuspend step and hands the outcome
 * to the completion it was built with. The loop climbs through each completion of this same base
 * type until a step reports suspension, or until a completion of another type receives the result
 * through its own resumeWith. Subclasses supply invokeSuspend and may override releaseIntercepted,
 * which runs after each step that does not suspend.
 */
package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugProbesKt;

public abstract class BaseContinuationImpl implements Continuation<Object>, Serializable {

    @Nullable
    private final Continuation<Object> completion;

    public BaseContinuationImpl(@Nullable Continuation<Object> completion) {
        this.completion = completion;
    }

    protected void releaseIntercepted() {
    }

    @Override
    public final void resumeWith(@NotNull Object result) {
        BaseContinuationImpl baseContinuationImpl = this;
        // Each pass finishes one continuation. An exception from invokeSuspend becomes a value
        // from ResultKt.createFailure instead of being thrown, so it travels up the chain like any
        // other result. Returning on the suspended marker leaves the completion untouched until
        // this step is resumed again.
        while (true) {
            DebugProbesKt.probeCoroutineResumed(baseContinuationImpl);
            Continuation<Object> continuation = baseContinuationImpl.completion;
            // A continuation built with a null completion cannot be resumed: this check fails
            // before invokeSuspend runs.
            Intrinsics.checkNotNull(continuation);
            try {
                result = baseContinuationImpl.invokeSuspend(result);
                if (result == SingleCompatKt.getSuspendedMarker()) {
                    return;
                }
                Result.Companion companion = Result.Companion;
                Result.a(result);
            } catch (Throwable throwable) {
                Result.Companion failureCompanion = Result.Companion;
                result = ResultKt.createFailure(throwable);
                Result.a(result);
            }
            baseContinuationImpl.releaseIntercepted();
            // Unwind nested continuations iteratively instead of recursing
            if (continuation instanceof BaseContinuationImpl) {
                baseContinuationImpl = (BaseContinuationImpl) continuation;
            } else {
                continuation.resumeWith(result);
                return;
            }
        }
    }

    @Nullable
    public StackTraceElement getStackTraceElement() {
        return ContinuationDebug.getStackTraceElement(this);
    }

    @Nullable
    protected abstract Object invokeSuspend(@NotNull Object obj);

    @Override
    @NotNull
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Continuation at ");
        Object stackTraceElement = getStackTraceElement();
        // With no stack-trace element the text falls back to the class name, giving "Continuation
        // at " followed by the subclass's full name.
        if (stackTraceElement == null) {
            stackTraceElement = getClass().getName();
        }
        sb.append(stackTraceElement);
        return sb.toString();
    }
}
