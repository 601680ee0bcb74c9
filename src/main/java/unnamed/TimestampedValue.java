/*
 * Stores a value together with the time it was last set, taking that time from a DateProvider.
 * clear and invalidate both only null the timestamp; the stored value is kept.
 */
package unnamed;

import java.util.Date;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class TimestampedValue<T> {
    @Nullable
    private T value;
    @Nullable
    private Date timestamp;
    private final DateProvider dateProvider;

    @Nullable
    public final Date getTimestamp() {
        return timestamp;
    }

    public final void setTimestamp(@NotNull Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        this.timestamp = date;
    }

    public final void setValue(T value) {
        this.value = value;
        // Every set, even of an unchanged value, refreshes the timestamp from dateProvider.
        this.timestamp = dateProvider.getDate();
    }

    public final void invalidate() {
        clear();
    }

    public final void clear() {
        timestamp = null;
    }

    public TimestampedValue(@Nullable Date timestamp, @NotNull DateProvider dateProvider) {
        Intrinsics.checkNotNullParameter(dateProvider, "dateProvider");
        this.timestamp = timestamp;
        this.dateProvider = dateProvider;
    }

    // bit 0 of mask defaults the timestamp to null, bit 1 the date provider
    public TimestampedValue(Date date, DateProvider dateProvider, int mask, DefaultConstructorMarker marker) {
        // For example mask 3 passes a null timestamp and a new DateProvider2, while mask 0 uses
        // both arguments as given.
        this((mask & 1) != 0 ? null : date, (mask & 2) != 0 ? new DateProvider2() : dateProvider);
    }
}
