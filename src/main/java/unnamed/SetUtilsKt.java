/*
 * Static helpers that forward to Kotlin's set functions, and to SetOperations for minus and plus,
 * so Java callers can use them directly. orderedSetOf builds a linked set that keeps insertion
 * order, and hashSetOf returns a mutable HashSet.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;

public final class SetUtilsKt extends SetOperations {
    @NotNull
    public static <T> Set<T> emptySet() {
        return SetsKt.emptySet();
    }

    @NotNull
    public static <T> HashSet<T> hashSetOf(@NotNull T... elements) {
        return SetsKt.hashSetOf(elements);
    }

    @NotNull
    public static <T> Set<T> setOf(@NotNull T... elements) {
        // Returns a read-only set in which duplicate arguments collapse to one element.
        return SetsKt.setOf(elements);
    }

    @NotNull
    public static <T> Set<T> toSet(@NotNull Set<? extends T> set) {
        // Copies into a read-only set that keeps the source's iteration order.
        return CollectionsKt.toSet(set);
    }

    @NotNull
    public static <T> Set<T> orderedSetOf(@NotNull T... elements) {
        return SetsKt.linkedSetOf(elements);
    }

    @NotNull
    public static <T> Set<T> minus(@NotNull Set<? extends T> set, @NotNull Iterable<? extends T> elements) {
        return SetOperations.minus(set, elements);
    }

    @NotNull
    public static <T> Set<T> plus(@NotNull Set<? extends T> set, @NotNull Iterable<? extends T> elements) {
        return SetOperations.plus(set, elements);
    }
}
