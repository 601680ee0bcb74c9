package unnamed;

import java.util.Date;

import org.jetbrains.annotations.NotNull;

/**
 * Provides a date.
 */
public interface DateProvider
{
    /**
     * @return the provided date.
     */
    @NotNull Date getDate();
}
