package unnamed;

import java.util.Objects;

/**
 * Simple static methods to be called at the start of your own methods to verify
 * correct arguments and state.
 */
public final class Preconditions2 {

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param b the boolean
     * @throws IllegalArgumentException if {@code b} is false
     */
    public static void checkArgument(boolean b) {
        if (!b) {
            throw new IllegalArgumentException();
        }
    }

    /**
     * Ensures the truth of an expression involving one or more parameters to the calling method.
     *
     * @param b            the boolean
     * @param errorMessage the exception message, converted with {@link String#valueOf(Object)}
     * @throws IllegalArgumentException if {@code b} is false
     */
    public static void checkArgumentWithMessage(boolean b, Object errorMessage) {
        if (!b) {
            // The message is converted only on failure; a null message yields "null".
            throw new IllegalArgumentException(String.valueOf(errorMessage));
        }
    }


    /**
     * Returns the given int value if it is nonnegative; throws otherwise.
     *
     * @param value the value to check
     * @return the given value
     * @throws IllegalArgumentException if {@code value} is negative
     */
    public static int checkNonNegative(int value) {
        // Zero passes; only negative values throw.
        if (value < 0) {
            throw new IllegalArgumentException();
        }
        return value;
    }

    /**
     * Ensures that an object reference passed as a parameter to the calling
     * method is not null.
     *
     * @param o the object reference to check for nullity
     * @return {@code o} if not null
     * @throws NullPointerException if {@code o} is null
     */
    public static <T> T checkNotNull(T o) {
        // Throws NullPointerException with no message.
        return Objects.requireNonNull(o);
    }


    /**
     * Returns o if non-null; otherwise throws NullPointerException with errorMessage converted by
     * String.valueOf, so a null message becomes "null". The message is converted only on failure.
     */
    public static <T> T checkNotNullWithMessage(T o, Object errorMessage) {
        if (o == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        } else {
            return o;
        }
    }
}
