/*
 * Forwards each call to the Kotlin standard library's array functions, giving Java callers plain
 * static helpers.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.ArraysKt;

/**
 * Array helpers that ArrayUtils inherits; each one answers through the stdlib's ArraysKt.
 */
public abstract class BaseArrayUtils {

    public static <T> boolean contains(@NotNull T[] receiver, T element) {
        // Compares with equals, and a null element matches a null slot.
        return ArraysKt.contains(receiver, element);
    }

    public static int sum(@NotNull int[] receiver) {
        // Adds in int arithmetic, so a very large total wraps around without an error.
        return ArraysKt.sum(receiver);
    }

    /**
     * Throws NoSuchElementException for an empty array.
     */
    public static char max(@NotNull char[] receiver) {
        return ArraysKt.maxOrThrow(receiver);
    }

    @Nullable
    public static <T> T firstOrNull(@NotNull T[] receiver) {
        // Returns null both for an empty array and for an array whose first slot is null.
        return ArraysKt.firstOrNull(receiver);
    }

    @NotNull
    public static <T> List<T> toList(@NotNull T[] receiver) {
        return ArraysKt.toList(receiver);
    }
}
