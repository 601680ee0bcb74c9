/*
 * Reduces a Google People API person to three values (age range, birthday and gender), each taken
 * from the first entry of its list. The birthday's day, month and year become a LocalDate, which
 * DateTimeUtils formats as text. Each getter returns null when its list is null or its first entry
 * is null, and the birthday getter also when that entry has no date.
 */
package com.tordavio.fantasy.domain.models;

import com.tordavio.fantasy.utils.DateTimeUtils;

import java.io.Serializable;
import java.util.List;

import org.threeten.bp.LocalDate;

public class GooglePeopleAPIPerson implements Serializable {

    private List<AgeRange> ageRanges;
    private List<Birthday> birthdays;
    private List<Gender> genders;


    private List<AgeRange> getAgeRanges() {
        return ageRanges;
    }

    private List<Birthday> getBirthdays() {
        return birthdays;
    }

    private List<Gender> getGenders() {
        return genders;
    }

    /**
     * Only index 0 is read and later entries are ignored; a non-null list must not be empty.
     */
    public String getUserAgeRange() {
        return (getAgeRanges() != null && getAgeRanges().get(0) != null) ? getAgeRanges().get(0).getAgeRange() : null;
    }

    public String getUserBirthday() {
        String birthday = null;
        // LocalDate.of throws DateTimeException for values that are not a real date, such as month
        // 0, so the three parts must form a valid calendar date.
        if (getBirthdays() != null && getBirthdays().get(0) != null && getBirthdays().get(0).getDate() != null) {
            birthday = DateTimeUtils.getInstance().formatDate(LocalDate.of(getBirthdays().get(0).getDate().getYear(),
                    getBirthdays().get(0).getDate().getMonth(),
                    getBirthdays().get(0).getDate().getDay()));
        }
        return birthday;
    }

    public String getUserGender() {
        return (getGenders() != null && getGenders().get(0) != null) ? getGenders().get(0).getValue() : null;
    }

    private static class AgeRange implements Serializable {
        private String ageRange;

        private String getAgeRange() {
            return ageRange;
        }

    }

    public static class Birthday implements Serializable {
        private Date date;

        public Date getDate() {
            return date;
        }

        /**
         * Date parts are plain ints, so an unset part stays 0.
         */
        public static class Date implements Serializable {
            int day;
            int month;
            int year;

            private int getDay() {
                return day;
            }

            public int getMonth() {
                return month;
            }

            public int getYear() {
                return year;
            }
        }
    }

    public static class Gender implements Serializable {
        private String value;

        public String getValue() {
            return value;
        }
    }

}
