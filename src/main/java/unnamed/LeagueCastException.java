/*
 * Unchecked cast failure that hands an optional message to ClassCastException.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public class LeagueCastException extends ClassCastException {
    public LeagueCastException(@Nullable String message) {
        super(message);
    }
}
