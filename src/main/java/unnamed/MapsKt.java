/*
 * Static wrappers over kotlin.collections.MapsKt that can be called from Java. Each method passes
 * its arguments on unchanged and returns the library's result, except s, which goes to
 * MapFunctions.optimizeReadOnlyMap.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;
import kotlin.sequences.Sequence;

public final class MapsKt extends MapExtensions {

    /**
     * Gives a HashMap initial capacity large enough for expectedSize entries to fit without
     * resizing.
     */
    public static int a(int expectedSize) {
        return kotlin.collections.MapsKt.mapCapacity(expectedSize);
    }

    @NotNull
    public static <K, V> Map<K, V> b(@NotNull Pair<? extends K, ? extends V> pair) {
        return kotlin.collections.MapsKt.mapOf(pair);
    }

    @NotNull
    public static <K, V> Map<K, V> d() {
        return kotlin.collections.MapsKt.emptyMap();
    }

    @NotNull
    public static <K, V> HashMap<K, V> e(@NotNull Pair<? extends K, ? extends V>... pairs) {
        return kotlin.collections.MapsKt.hashMapOf(pairs);
    }

    @NotNull
    public static <K, V> Map<K, V> f(@NotNull Pair<? extends K, ? extends V>... pairs) {
        // Keeps the pairs' order; for a repeated key the later pair wins.
        return kotlin.collections.MapsKt.mapOf(pairs);
    }

    @NotNull
    public static <K, V> Map<K, V> g(@NotNull Map<? extends K, ? extends V> map, @NotNull Iterable<? extends K> keys) {
        // Returns a new map without the given keys and leaves the input map unchanged.
        return kotlin.collections.MapsKt.minus(map, keys);
    }

    @NotNull
    public static <K, V> Map<K, V> i(@NotNull Map<? extends K, ? extends V> map, @NotNull Map<? extends K, ? extends V> other) {
        // Returns a new map; where both maps hold a key, the value from other wins.
        return kotlin.collections.MapsKt.plus(map, other);
    }

    public static <K, V> void j(@NotNull Map<? super K, ? super V> map, @NotNull Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        // Writes into map itself, with later pairs overwriting earlier ones for the same key.
        kotlin.collections.MapsKt.putAll(map, pairs);
    }

    @NotNull
    public static <K, V> Map<K, V> m(@NotNull Iterable<? extends Pair<? extends K, ? extends V>> pairs) {
        return kotlin.collections.MapsKt.toMap(pairs);
    }

    @NotNull
    public static <K, V> Map<K, V> o(@NotNull Map<? extends K, ? extends V> map) {
        // Returns a read-only copy, so later changes to map do not show in it.
        return kotlin.collections.MapsKt.toMap(map);
    }

    @NotNull
    public static <K, V> Map<K, V> p(@NotNull Sequence<? extends Pair<? extends K, ? extends V>> sequence) {
        return kotlin.collections.MapsKt.toMap(sequence);
    }

    @NotNull
    public static <K, V> Map<K, V> s(@NotNull Map<? extends K, ? extends V> map) {
        return MapFunctions.optimizeReadOnlyMap(map);
    }
}
