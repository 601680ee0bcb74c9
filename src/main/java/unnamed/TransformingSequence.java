/*
 * Lazily maps each element of a source ItemSource through a function as it is iterated. Nothing is
 * computed up front, and each iterator() call starts a fresh pass over the source. The static
 * accessors let the inner iterator read the private fields, and removal is rejected.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class TransformingSequence<T, R> implements ItemSource<R> {
   private final ItemSource<T> sequence;
   private final Function1<T, R> transformer;

   public TransformingSequence(@NotNull ItemSource<? extends T> sequence, @NotNull Function1<? super T, ? extends R> transformer) {
      Intrinsics.checkNotNullParameter(sequence, "sequence");
      Intrinsics.checkNotNullParameter(transformer, "transformer");
      // The wildcard types are cast away; the source is only read from and results only returned,
      // so the declared variance still holds.
      this.sequence = (ItemSource<T>) sequence;
      this.transformer = (Function1<T, R>) transformer;
   }

   @Override
   @NotNull
   public Iterator<R> iterator() {
      final class TransformingIterator implements Iterator<R>, KMappedMarker {
         @NotNull
         private final Iterator<T> sourceIterator = TransformingSequence.getSequence(TransformingSequence.this).iterator();

         TransformingIterator() {
         }

         @Override
         public boolean hasNext() {
            return sourceIterator.hasNext();
         }

         @Override
         public R next() {
            // The function runs on each next() call and is not cached, so two passes over the
            // sequence apply it twice per element.
            return (R) TransformingSequence.getTransformer(TransformingSequence.this).invoke(sourceIterator.next());
         }

         @Override
         public void remove() {
            // Read-only: removing through the iterator always throws.
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
         }
      }
      return new TransformingIterator();
   }

   public static final ItemSource getSequence(TransformingSequence transformingSequence) {
      return transformingSequence.sequence;
   }

   public static final Function1 getTransformer(TransformingSequence transformingSequence) {
      return transformingSequence.transformer;
   }

}
