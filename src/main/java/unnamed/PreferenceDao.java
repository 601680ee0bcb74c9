/*
 * Saves a Preference row and reads a key's value back as a boxed Long.
 */
package unnamed;

import androidx.work.impl.model.Preference;

/**
 * Stores and reads the long values of the Preference table by key.
 */
public interface PreferenceDao {
    void insert(Preference preference);

    Long findLongValue(String key);
}
