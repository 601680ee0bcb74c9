/*
 * A holder that cannot be instantiated, with one static helper that picks a read-only map form by
 * the map's size.
 */
package unnamed;

import java.util.Collections;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Map helper whose stdlib counterpart cannot take the wildcard-typed map MapsKt passes.
 */
final class MapFunctions {

    private MapFunctions() {
    }

    /**
     * Shrinks a read-only map to the smallest fitting form: the shared empty map, a singleton map,
     * or an unmodifiable view of the map itself.
     */
    @NotNull
    static <K, V> Map<K, V> optimizeReadOnlyMap(@NotNull Map<? extends K, ? extends V> map) {
        switch (map.size()) {
            case 0:
                return Collections.emptyMap();
            case 1:
                // The one entry is copied into a singleton map, so later changes to the source map
                // do not show.
                Map.Entry<? extends K, ? extends V> entry = map.entrySet().iterator().next();
                return Collections.singletonMap(entry.getKey(), entry.getValue());
            default:
                // Two or more entries are wrapped, not copied, so changes made to the source map
                // show through the view.
                return Collections.unmodifiableMap(map);
        }
    }
}
