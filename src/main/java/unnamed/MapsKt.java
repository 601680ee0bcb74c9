package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Static forwarders to map helpers. Each one passes its arguments on unchanged and returns the
 * result.
 */
public final class MapsKt extends MapExtensions {

    public static int a(int expectedSize) {
        return JvmMapFunctions.mapCapacity(expectedSize);
    }

    @NotNull
    public static <K, V> Map<K, V> b(@NotNull Pair<? extends K, ? extends V> pair) {
        return JvmMapFunctions.mapOf(pair);
    }

    @NotNull
    public static <K, V> Map<K, V> d() {
        return MapFunctions.emptyMap();
    }

    @NotNull
    public static <K, V> HashMap<K, V> e(@NotNull Pair<? extends K, ? extends V>... pairs) {
        return MapFunctions.hashMapOf(pairs);
    }

    @NotNull
    public static <K, V> Map<K, V> f(@NotNull Pair<? extends K, ? extends V>... pairs) {
        return MapFunctions.mapOf(pairs);
    }

    @NotNull
    public static <K, V> Map<K, V> g(@NotNull Map<? extends K, ? extends V> map, @NotNull Iterable<? extends K> keys) {
        return MapFunctions.minus(map, keys);
    }

    @NotNull
    public static <K, V> Map<K, V> i(@NotNull Map<? extends K, ? extends V> map, @NotNull Map<? extends K, ? extends V> other) {
        return MapFunctions.plus(map, other);
    }

    public static <K, V> void j(@NotNull Map<? super K, ? super V> map, @NotNull Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        MapFunctions.putAll(map, pairs);
    }

    @NotNull
    public static <K, V> Map<K, V> m(@NotNull Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return MapFunctions.toMap(pairs);
    }

    @NotNull
    public static <K, V> Map<K, V> o(@NotNull Map<? extends K, ? extends V> map) {
        return MapFunctions.toMap(map);
    }

    @NotNull
    public static <K, V> Map<K, V> p(@NotNull Sequence<? extends Pair<? extends K, ? extends V>> sequence) {
        return MapFunctions.toMap(sequence);
    }

    @NotNull
    public static <K, V> Map<K, V> s(@NotNull Map<? extends K, ? extends V> map) {
        return MapFunctions.optimizeReadOnlyMap(map);
    }
}
