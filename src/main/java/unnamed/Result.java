/*
 * The only operation, a, returns its argument as it is, null included. Companion is an empty
 * holder, and neither class can be instantiated from outside.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

/**
 * Java side of the stdlib's inline Result class. A result travels unboxed: the success value
 * itself, or a kotlin.Result.Failure holding the exception (see ResultKt), so making a result
 * from a value hands that value back unchanged.
 */
public final class Result {

    public static final Companion Companion = new Companion();

    private Result() {
    }

    @Nullable
    public static Object a(@Nullable Object value) {
        return value;
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
