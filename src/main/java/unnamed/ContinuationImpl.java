package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ContinuationImpl extends z71 {
    private final u71 _context;
    private transient s71<Object> intercepted;

    public ContinuationImpl(@Nullable s71<Object> completion, @Nullable u71 context) {
        super(completion);
        this._context = context;
    }

    /**
     * Computes the intercepted continuation once and caches it. If the context has no interceptor,
     * or the interceptor returns null, this continuation itself is used.
     */
    @NotNull
    public final s71<Object> intercept() {
        s71 intercepted = this.intercepted;
        if (intercepted == null) {
            t71 interceptor = this.getContext().c(t71.a_3);
            if (interceptor == null || (intercepted = interceptor.b(this)) == null) {
                intercepted = this;
            }

            this.intercepted = intercepted;
        }

        return intercepted;
    }

    // Hands the intercepted continuation back to its interceptor and marks this one as completed.
    @Override
    protected void d() {
        s71<Object> intercepted = this.intercepted;
        if (intercepted != null && intercepted != this) {
            u71.a element = this.getContext().c(t71.a_3);
            v91.e(element);
            ((t71) element).a(intercepted);
        }

        this.intercepted = a81.b;
    }

    @Override
    @NotNull
    public u71 getContext() {
        u71 context = this._context;
        v91.e(context);
        return context;
    }

    /**
     * Inherits the completion's context. With a null completion, the stored context is null.
     */
    public ContinuationImpl(@Nullable s71<Object> completion) {
        this(completion, completion != null ? completion.getContext() : null);
    }
}
