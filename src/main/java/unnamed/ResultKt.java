/*
 * Helpers for Kotlin's boxed Result value. createFailure wraps a non-null throwable in
 * Result.Failure. throwOnFailure rethrows the wrapped exception when the value is a Failure and
 * otherwise returns without doing anything.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Result;

public final class ResultKt {
   @NotNull
   public static final Object createFailure(@NotNull Throwable exception) {
      Intrinsics.checkNotNullParameter(exception, "exception");
      return new Result.Failure(exception);
   }

   public static final void throwOnFailure(@NotNull Object $this$throwOnFailure) {
      if ($this$throwOnFailure instanceof Result.Failure) {
         // sneakyThrow never returns; the outer throw only lets the compiler see that this branch
         // ends, while checked exceptions pass through undeclared.
         throw sneakyThrow(((Result.Failure)$this$throwOnFailure).exception);
      }
   }

   // Rethrows any Throwable without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
