/*
 * Records one throwable as suppressed by another through Java's Throwable.addSuppressed, serving
 * Kotlin's platform hook.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.internal.PlatformImplementations;

public class SuppressedExceptionHandler extends PlatformImplementations {
     public SuppressedExceptionHandler() {
        super();
    }

    @Override
    public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        cause.addSuppressed(exception);
    }
}
