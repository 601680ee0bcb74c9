package unnamed;

import org.jetbrains.annotations.NotNull;

/**
 * Delegates to Throwable.addSuppressed, which throws if the two throwables are the same object.
 */
public class SuppressedExceptionHandler extends PlatformSupport {
     public SuppressedExceptionHandler() {
        super();
    }

    @Override
    public void addSuppressed(@NotNull Throwable cause, @NotNull Throwable exception) {
        cause.addSuppressed(exception);
    }
}
