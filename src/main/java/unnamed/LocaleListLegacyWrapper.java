/*
 * Keeps its own copy of the locales, so later changes to the caller's array cannot alter it;
 * equality and hashing compare the array contents in order.
 */
package unnamed;

import java.util.Arrays;
import java.util.Locale;

/**
 * LocaleListInterface over a copied array of locales, for systems below API 24. An index outside
 * the list gives null, as LocaleList.get does.
 */
final class LocaleListLegacyWrapper implements LocaleListInterface {
    private final Locale[] locales;

    LocaleListLegacyWrapper(Locale... locales) {
        // clone copies the array, not the Locale objects, which are immutable.
        this.locales = locales.clone();
    }

    @Override
    public Locale get(int index) {
        return index >= 0 && index < locales.length ? locales[index] : null;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LocaleListLegacyWrapper
                && Arrays.equals(locales, ((LocaleListLegacyWrapper) other).locales);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(locales);
    }

    @Override
    public String toString() {
        // Example: English then French gives [en,fr]; an empty list gives [].
        StringBuilder sb = new StringBuilder("[");
        for (int i = 0; i < locales.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(locales[i]);
        }
        return sb.append(']').toString();
    }
}
