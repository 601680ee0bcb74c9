/*
 * Kotlin-style helpers that turn an iterator into a sequence that can be iterated only once.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.sequences.ConstrainedOnceSequence;
import kotlin.sequences.Sequence;

class SequencesKt extends SequencesBase {
    @NotNull
    public static <T> Sequence<T> asSequence(@NotNull final Iterator<? extends T> $this$asSequence) {
        Intrinsics.checkNotNullParameter($this$asSequence, "$this$asSequence");
        // The inner sequence hands out the same iterator on every call, so the wrapper makes a
        // second iteration throw IllegalStateException instead of quietly seeing an exhausted
        // iterator.
        return constrainOnce(new Sequence<T>() {
            @Override
            @NotNull
            public Iterator<T> iterator() {
                return (Iterator<T>) $this$asSequence;
            }
        });
    }

    @NotNull
    public static final <T> Sequence<T> constrainOnce(@NotNull Sequence<? extends T> $this$constrainOnce) {
        Intrinsics.checkNotNullParameter($this$constrainOnce, "$this$constrainOnce");
        // An already once-constrained sequence is returned as it is, which avoids a second
        // wrapper; checkNotNullParameter throws on a null receiver.
        return $this$constrainOnce instanceof ConstrainedOnceSequence ? (Sequence<T>) $this$constrainOnce : new ConstrainedOnceSequence<>($this$constrainOnce);
    }
}
