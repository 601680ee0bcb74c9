/*
 * Delegates every call to a platform LocaleList; two wrappers are equal when their lists are, and
 * a platform wrapper never equals a legacy one.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

/**
 * LocaleListInterface over the platform LocaleList (API 24 and up). Equality, hashing and
 * toString are those of the wrapped list.
 */
final class LocaleListPlatformWrapper implements LocaleListInterface {
    private final LocaleList localeList;

    LocaleListPlatformWrapper(LocaleList localeList) {
        // The list is stored as given, not copied; LocaleList itself is immutable.
        this.localeList = localeList;
    }

    @Override
    public Locale get(int index) {
        return localeList.get(index);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleListPlatformWrapper
                && localeList.equals(((LocaleListPlatformWrapper) other).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
