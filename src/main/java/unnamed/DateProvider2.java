/*
 * Supplies the current time as a new Date on each getDate call.
 */
package unnamed;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

public final class DateProvider2 implements DateProvider {

    @Override
    @NotNull
    public Date getDate() {
        return new Date();
    }
}
