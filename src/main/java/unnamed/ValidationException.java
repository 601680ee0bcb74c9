/*
 * An unchecked exception with an optional message, so callers need not declare it.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class ValidationException extends RuntimeException {

    public ValidationException() {
        super();
    }

    public ValidationException(@Nullable String message) {
        super(message);
    }
}
