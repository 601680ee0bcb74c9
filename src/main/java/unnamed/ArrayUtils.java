/*
 * Static array helpers: asList and sort call the Kotlin standard library directly, and the other
 * methods pass their arguments unchanged to BaseArrayUtils' static methods of the same name.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.ArraysKt;

public final class ArrayUtils extends BaseArrayUtils {

    @NotNull
    public static <T> List<T> asList(@NotNull T[] array) {
        // Kotlin's asList gives a fixed-size list backed by the array, so writes through either
        // one show in the other.
        return ArraysKt.asList(array);
    }

    public static <T> void sort(@NotNull T[] array) {
        ArraysKt.sort(array);
    }

    public static <T> boolean contains(@NotNull T[] receiver, T element) {
        return BaseArrayUtils.contains(receiver, element);
    }

    public static int sum(@NotNull int[] receiver) {
        return BaseArrayUtils.sum(receiver);
    }

    public static char max(@NotNull char[] receiver) {
        return BaseArrayUtils.max(receiver);
    }

    @Nullable
    public static <T> T firstOrNull(@NotNull T[] receiver) {
        return BaseArrayUtils.firstOrNull(receiver);
    }

    @NotNull
    public static <T> List<T> toList(@NotNull T[] receiver) {
        return BaseArrayUtils.toList(receiver);
    }
}
