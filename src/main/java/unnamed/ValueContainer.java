package unnamed;

import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Named values, read back by key in the order they were given.
 */
public class ValueContainer {
    private final Map<String, Object> values;

    public ValueContainer(Map<String, ?> values) {
        this.values = new LinkedHashMap<>(values);
    }

    @Nullable
    public Object get(String key) {
        return values.get(key);
    }

    public Set<String> keySet() {
        return Collections.unmodifiableSet(values.keySet());
    }
}
