/*
 * Parses and formats date-time text for display, and derives countdowns and relative ages from the
 * device clock, through one lazily created DateTimeUtils shared via getInstance. The reusable
 * pattern formatters are built once in the constructor. Most string methods parse ISO date-time
 * text into a LocalDateTime, which keeps the clock fields and drops any offset, then format it
 * with one of those formatters. Unit names and suffixes come from a StringProvider passed in by
 * the caller.
 */
package com.tordavio.fantasy.utils;

import com.tordavio.fantasy.domain.models.DisplayTimeUnit;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.Duration;
import org.threeten.bp.LocalDate;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.ZoneOffset;
import org.threeten.bp.ZonedDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.temporal.ChronoUnit;

import unnamed.StringProvider;

public class DateTimeUtils {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static DateTimeUtils instance;

    private DateTimeFormatter dateFormatter;
    private DateTimeFormatter timeFormatter;
    private DateTimeFormatter dayMonthFormatter;
    private DateTimeFormatter dayMonthTimeFormatter;
    private DateTimeFormatter isoOffsetFormatter;
    private DateTimeFormatter slashDateTimeFormatter;

    private DateTimeUtils() {
        dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        timeFormatter = DateTimeFormatter.ofPattern("HH:mm");
        dayMonthFormatter = DateTimeFormatter.ofPattern("dd MMM");
        dayMonthTimeFormatter  = DateTimeFormatter.ofPattern("dd MMM HH:mm");
        isoOffsetFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZZZZ");
        slashDateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM HH:mm");
    }

    public String formatMonthDay(String dateTimeText) {
        // The parser requires an offset, but the LocalDateTime drops it, so the month and day come
        // from the clock fields as written.
        LocalDateTime localDateTime = LocalDateTime.parse(dateTimeText, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
        // Attaching UTC only lets the formatter take the value; it does not shift the time. The
        // month name follows the default locale.
        String text = DateTimeFormatter.ofPattern("MMMM d").format(localDateTime.atOffset(ZoneOffset.UTC));
        // Day 22 ends in "22nd" and day 12 ends in "12th".
        text += ordinalSuffix(localDateTime.getDayOfMonth());
        return text;
    }

    private String ordinalSuffix(int day) {
        // 11, 12 and 13 take "th" even though their last digits are 1 to 3.
        if (day >= 11 && day <= 13) {
            return "th";
        }
        // Other days go by their last digit: 1, 21 and 31 give "st"; 2 and 22 give "nd"; 3 and 23
        // give "rd".
        switch (day % 10) {
            case 1:  return "st";
            case 2:  return "nd";
            case 3:  return "rd";
            default: return "th";
        }
    }

    public static DateTimeUtils getInstance() {
        if (instance == null) {
            instance = new DateTimeUtils();
        }
        return instance;
    }

    /**
     * Returns false for null or unparsable text, and true when the instant equals now. The offset
     * in the text is kept and the instant is compared against the current instant.
     */
    public boolean isPast(String date) {

        if (date == null) return false;

        try {
            ZonedDateTime dateTime = ZonedDateTime.parse(date, DateTimeFormatter.ISO_OFFSET_DATE_TIME);
            if (!dateTime.isAfter(ZonedDateTime.now())) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public String formatIsoDateTime(ZonedDateTime dateTime) {
        return isoOffsetFormatter.format(dateTime);
    }

    /**
     * Splits the time from now until date into whole days, hours, minutes and seconds; leftover
     * milliseconds are dropped.
     */
    public HashMap<String, Integer> getTimeUntil(Date date) {
        HashMap<String, Integer> timeMap = new HashMap<>();
        Date currentDate = new Date();

        long difference = date.getTime() - currentDate.getTime();

        // A date in the past gives an empty map, so callers must handle missing keys. A difference
        // of exactly 0 still gives four zero entries.
        if (difference < 0){
            return timeMap;
        }

        // Each unit is subtracted before the next is taken: 90,061,500 ms gives 1 day, the
        // remaining 3,661,500 ms give 1 hour, then 61,500 ms give 1 minute and 1,500 ms give 1
        // second.
        int days = (int) TimeUnit.MILLISECONDS.toDays(difference);
        difference -= TimeUnit.DAYS.toMillis(days);
        int hours = (int) TimeUnit.MILLISECONDS.toHours(difference);
        difference -= TimeUnit.HOURS.toMillis(hours);
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(difference);
        difference -= TimeUnit.MINUTES.toMillis(minutes);
        int seconds = (int) TimeUnit.MILLISECONDS.toSeconds(difference);

        timeMap.put("days", days);
        timeMap.put("hours", hours);
        timeMap.put("minutes", minutes);
        timeMap.put("seconds", seconds);

        return timeMap;

    }

    public Date parseDateTime(String dateTimeText) {
        // The pattern has no offset, so the text is read in the default time zone; parse ignores
        // any text after the seconds.
        SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        // Falls back to the current time when parsing fails, so an unparsable value reads as now
        // instead of raising an error.
        Date date = new Date();
        try {
            date = dtf.parse(dateTimeText);
        } catch(ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    public String formatTimeUnit(DisplayTimeUnit displayTimeUnit, StringProvider provider) {
        // getValue is taken as seconds, and each case truncates to whole units, so 5,400 s with
        // HOUR shows 1 followed by the hours abbreviation.
        Duration duration = Duration.ofSeconds(displayTimeUnit.getValue());
        String display = "";
        // Any unit other than these three leaves the result empty.
        switch (displayTimeUnit.getDisplayTimeUnit()) {
            case MINUTE:
                display = duration.toMinutes() + provider.getString("minutes_abbreviated");
                break;
            case HOUR:
                display = duration.toHours() + provider.getString("hours_abbreviated");
                break;
            case DAY:
                display = duration.toDays() + provider.getString("days_abbreviated");
                break;
        }
        return display;
    }

    public String formatSlashDateTime(String dateTime) {
        // ISO_DATE_TIME accepts text with or without an offset; either way only the local clock
        // fields are shown as dd/MM HH:mm.
        LocalDateTime localDateTime = LocalDateTime.parse(dateTime, DateTimeFormatter.ISO_DATE_TIME);
        return slashDateTimeFormatter.format(localDateTime);
    }

    public LocalDate parseDate(String dateText) {
        // The text must match yyyy-MM-dd, or parse throws DateTimeParseException.
        return LocalDate.parse(dateText, dateFormatter);
    }

    public String formatDate(LocalDate date) {
        return dateFormatter.format(date);
    }

    public String formatDateTimeAsDate(LocalDateTime dateTime) {
        return dateFormatter.format(dateTime);
    }

    public String formatTime(LocalDateTime dateTime) {
        return timeFormatter.format(dateTime);
    }

    public String formatDayMonthTime(String dateTime) {
        // Null shows as "-", while formatDayMonth returns ""; non-null text that does not parse
        // throws.
        if (dateTime == null)
            return "-";
        LocalDateTime localDateTime = LocalDateTime.parse(dateTime, DateTimeFormatter.ISO_DATE_TIME);
        return dayMonthTimeFormatter.format(localDateTime);
    }

    public String formatDayMonth(String dateTime) {
        if (dateTime == null)
            return "";
        LocalDateTime localDateTime = LocalDateTime.parse(dateTime, DateTimeFormatter.ISO_DATE_TIME);
        return dayMonthFormatter.format(localDateTime);
    }

    public String formatDayMonthSafe(String dateTime) {
        // Same steps and the same null result as formatDayMonth.
        if (dateTime == null)
            return "";
        LocalDateTime localDateTime = LocalDateTime.parse(dateTime, DateTimeFormatter.ISO_DATE_TIME);
        return dayMonthFormatter.format(localDateTime);
    }

    /**
     * Returns the largest whole unit among days, hours and minutes that has passed, with a
     * singular or plural suffix.
     */
    public String formatTimeAgo(String createAt, StringProvider provider) {

        LocalDateTime now = LocalDateTime.now();
        // The offset of createAt is dropped, so its clock fields are compared with the device's
        // local time.
        LocalDateTime createdDate = LocalDateTime.parse(createAt, DateTimeFormatter.ISO_DATE_TIME);

        String name = "";

        long value;

        // between truncates, so 26 hours gives 1 day and the result is "1 " plus the singular day
        // suffix.
        value = ChronoUnit.DAYS.between(createdDate, now);

        if (value > 0) {
            name = value == 1? provider.getString("date_day_singular_suffix"): provider.getString("date_day_plural_suffix");
            return String.format("%s %s", value, name);
        }

        // Only reached when less than a day has passed; 90 minutes gives "1" with the singular
        // hour suffix.
        value = ChronoUnit.HOURS.between(createdDate, now);

        if (value > 0) {
            name = value == 1? provider.getString("date_hour_singular_suffix"): provider.getString("date_hour_plural_suffix");
            return String.format("%s %s", value, name);
        }

        value = ChronoUnit.MINUTES.between(createdDate, now);

        // Minutes are used even when they are 0: 30 seconds ago gives "0" with the plural suffix,
        // and a future createAt gives a negative count.
        name = value == 1? provider.getString("date_minute_singular_suffix"): provider.getString("date_minute_plural_suffix");
        return String.format("%s %s", value, name);

    }

}
