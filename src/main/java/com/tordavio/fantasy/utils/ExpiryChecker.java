/*
 * Writes the current time and parses stored times with the one pattern ISO_OFFSET_DATE_TIME. parse
 * turns null, empty or unreadable text into null; toDate passes that on, and isExpired treats it
 * as expired.
 */
package com.tordavio.fantasy.utils;

import org.threeten.bp.DateTimeUtils;
import org.threeten.bp.Instant;
import org.threeten.bp.OffsetDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.format.DateTimeParseException;

import java.util.Date;

/**
 * Timestamps as the server and the stored ad settings write them: ISO-8601 with an offset, for
 * example "2021-08-14T15:00:00+01:00".
 */
public final class ExpiryChecker {

    private ExpiryChecker() {
    }

    public static String now() {
        // Carries the device's current offset; later comparisons go through Instant, so the offset
        // written does not matter.
        return OffsetDateTime.now().format(DateTimeFormatter.ISO_OFFSET_DATE_TIME);
    }

    /**
     * Null for a missing or unreadable timestamp.
     */
    public static Date toDate(String dateTime) {
        Instant instant = parse(dateTime);
        return instant != null ? DateTimeUtils.toDate(instant) : null;
    }

    /**
     * True once ttlSeconds have passed since the timestamp; a missing or unreadable timestamp
     * counts as expired.
     */
    public static boolean isExpired(String dateTime, long ttlSeconds) {
        Instant instant = parse(dateTime);
        // Example: "2021-08-14T15:00:00+01:00" is 14:00Z; with 3600 seconds it is expired from
        // 15:00Z on, the exact instant included.
        return instant == null || !Instant.now().isBefore(instant.plusSeconds(ttlSeconds));
    }

    private static Instant parse(String dateTime) {
        if (dateTime == null || dateTime.isEmpty()) {
            return null;
        }
        try {
            // Text without an offset, such as "2021-08-14T15:00:00", fails here and counts as
            // missing.
            return OffsetDateTime.parse(dateTime, DateTimeFormatter.ISO_OFFSET_DATE_TIME).toInstant();
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
