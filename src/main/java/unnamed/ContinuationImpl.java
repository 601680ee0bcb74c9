/*
 * Base for a continuation that carries a coroutine context and asks that context's interceptor to
 * wrap it. intercept looks the interceptor up once and caches the wrapper. releaseIntercepted
 * hands that cached wrapper back to the same interceptor. The context comes from the constructor,
 * or from the completion in the one-argument form.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.BaseContinuationImpl;

public abstract class ContinuationImpl extends BaseContinuationImpl {
    private final CoroutineContext _context;
    /**
     * Transient, so a deserialized object redoes the lookup; null means intercept has not run yet.
     */
    private transient Continuation<Object> intercepted;

    public ContinuationImpl(@Nullable Continuation<Object> completion, @Nullable CoroutineContext context) {
        super(completion);
        this._context = context;
    }

    @NotNull
    public final Continuation<Object> intercept() {
        Continuation intercepted = this.intercepted;
        if (intercepted == null) {
            ContinuationInterceptor interceptor = this.getContext().get(ContinuationInterceptor.Key);
            // With no interceptor, or one that returns null, the continuation stands in for
            // itself.
            if (interceptor == null || (intercepted = interceptor.interceptContinuation(this)) == null) {
                intercepted = this;
            }

            this.intercepted = intercepted;
        }

        return intercepted;
    }

    // Hands the intercepted continuation back to its interceptor and marks this one as completed.
    @Override
    protected void releaseIntercepted() {
        Continuation<Object> intercepted = this.intercepted;
        // There is nothing to hand back when intercept never ran or fell back to this object.
        if (intercepted != null && intercepted != this) {
            CoroutineContext.Element element = this.getContext().get(ContinuationInterceptor.Key);
            // A wrapper exists only because an interceptor was found, so the context must still
            // hold one here.
            Intrinsics.checkNotNull(element);
            ((ContinuationInterceptor) element).releaseInterceptedContinuation(intercepted);
        }

        this.intercepted = CompletedContinuation.INSTANCE;
    }

    @Override
    @NotNull
    public CoroutineContext getContext() {
        CoroutineContext context = this._context;
        // Throws when neither a context nor a completion was supplied, because _context is then
        // null.
        Intrinsics.checkNotNull(context);
        return context;
    }

    public ContinuationImpl(@Nullable Continuation<Object> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }
}
