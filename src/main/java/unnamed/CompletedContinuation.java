/*
 * A continuation that has already finished and rejects any further use: resuming it or asking for
 * its context throws IllegalStateException. Only toString returns normally, and it gives the same
 * message.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

public final class CompletedContinuation implements Continuation<Object> {
   @NotNull
   public static final CompletedContinuation INSTANCE;

   public void resumeWith(@NotNull Object result) {
      throw new IllegalStateException("This continuation is already complete".toString());
   }

   @NotNull
   public CoroutineContext getContext() {
      throw new IllegalStateException("This continuation is already complete".toString());
   }

   @NotNull
   public String toString() {
      return "This continuation is already complete";
   }

   private CompletedContinuation() {
   }

   static {
      // The constructor is private, so this eagerly built instance is the only one.
      INSTANCE = new CompletedContinuation();
   }
}
