/*
 * Adds exception to the receiver's suppressed list through the platform implementation, skipping
 * the call when both arguments are the same object.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.internal.PlatformImplementationsKt;

class ThrowablesKt {
    public static final void addSuppressedException(@NotNull Throwable $this$addSuppressed, @NotNull Throwable exception) throws IllegalAccessException, InvocationTargetException {
        Intrinsics.checkNotNullParameter($this$addSuppressed, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so this
        // identity test avoids that error.
        if ($this$addSuppressed != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed($this$addSuppressed, exception);
        }

    }
}
