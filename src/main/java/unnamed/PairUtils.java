/*
 * Static factory that builds a Kotlin Pair from two values, nulls included, for Java callers.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.Pair;

public final class PairUtils {
    @NotNull
    public static final <A, B> Pair<A, B> of(A first, B second) {
        return new Pair<>(first, second);
    }
}
