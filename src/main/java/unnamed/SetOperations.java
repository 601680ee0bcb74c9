/*
 * Static wrappers that forward to the Kotlin stdlib's SetsKt for set difference and union; example
 * minus({1,2,3}, [2]) gives {1,3}, and plus({1}, [1,2]) gives {1,2}.
 */
package unnamed;

import java.util.Set;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.SetsKt;

/**
 * Set arithmetic that SetUtilsKt inherits. Both operations return a new set and leave the
 * receiver unchanged.
 */
public abstract class SetOperations {

    @NotNull
    public static <T> Set<T> minus(@NotNull Set<? extends T> set, @NotNull Iterable<? extends T> elements) {
        return SetsKt.minus(set, elements);
    }

    @NotNull
    public static <T> Set<T> plus(@NotNull Set<? extends T> set, @NotNull Iterable<? extends T> elements) {
        return SetsKt.plus(set, elements);
    }
}
