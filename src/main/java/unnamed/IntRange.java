/*
 * Models a closed range of Ints with step 1 on top of Kotlin's IntProgression, exposing start and
 * endInclusive as boxed Integers. Any range whose first exceeds its last counts as empty. All
 * empty ranges compare equal and hash to -1 whatever their bounds. The shared empty instance is
 * 1..0, reached through emptyRange() or the Companion.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.ranges.IntProgression;

/**
* A range of values of type `Int`.
*/
public final class IntRange extends IntProgression {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    private static final IntRange EMPTY = new IntRange(1, 0);

    public IntRange(int from, int to) {
        super(from, to, 1);
    }

    public static final IntRange emptyRange() {
        return EMPTY;
    }

    @NotNull
    public Integer getEndInclusive() {
        return getLast();
    }

    @NotNull
    public Integer getStart() {
        return getFirst();
    }

    @Override
    public boolean isEmpty() {
        return getFirst() > getLast();
    }

    @Override
    @NotNull
    public String toString() {
        return getFirst() + ".." + getLast();
    }

    @Override
    public boolean equals(@Nullable Object object) {
        if (object instanceof IntRange) {
            // Bounds are compared only when at least one side is non-empty, so two empty ranges
            // such as 5..2 and 1..0 fall through to true.
            if (!isEmpty() || !((IntRange) object).isEmpty()) {
                int first = getFirst();
                IntProgression other = (IntRange) object;
                if (first != other.getFirst() || getLast() != other.getLast()) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A non-empty range 2..5 hashes to 2*31+5 = 67, while every empty range gives -1, matching
        // equals treating them all alike.
        return isEmpty() ? -1 : getFirst() * 31 + getLast();
    }

    public static final class Companion {

        @NotNull
        public final IntRange getEmpty() {
            return IntRange.emptyRange();
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
