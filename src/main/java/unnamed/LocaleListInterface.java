/*
 * Common index access shared by the legacy array wrapper and the platform LocaleList wrapper.
 */
package unnamed;

import java.util.Locale;

/**
 * The locale list behind LocaleListCompat, read by index.
 */
interface LocaleListInterface {
    Locale get(int index);
}
