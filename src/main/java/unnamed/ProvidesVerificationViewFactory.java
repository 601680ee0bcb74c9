/*
 * Gets a VerificationView from a ProcessModule's createHolder and rejects a null result with an
 * exception.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ProvidesVerificationViewFactory {
  public static VerificationView createHolder(ProcessModule instance) {
    return Preconditions.checkNotNull(instance.createHolder(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
