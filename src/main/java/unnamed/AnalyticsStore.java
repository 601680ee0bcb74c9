/*
 * A single map holds every property and is guarded by the instance lock. Writers add or remove
 * entries, while readers get single values or a snapshot of all of them. clear() empties the
 * store, for example when the user's context changes.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * User properties that go with every analytics event (competition, game mode, premium…), kept
 * for the app's lifetime. Setting a null value removes the property.
 */
public class AnalyticsStore {

    /**
     * Insertion order is kept. Re-setting an existing key keeps its original position.
     */
    private final Map<String, String> properties = new LinkedHashMap<>();

    public AnalyticsStore() {
    }

    public synchronized void setProperty(String key, String value) {
        // A null key is ignored rather than stored.
        if (key == null) {
            return;
        }
        if (value == null) {
            properties.remove(key);
        } else {
            properties.put(key, value);
        }
    }

    public synchronized String getProperty(String key) {
        return properties.get(key);
    }

    /**
     * A copy, so the caller may keep it while properties change.
     */
    public synchronized Map<String, String> getProperties() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(properties));
    }

    public synchronized void clear() {
        properties.clear();
    }
}
