/*
 * Immutable value that pairs a key name with a message, with equality, hashing and toString over
 * both fields in that order.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriberAttributeError {
  @NotNull
  private final String keyName;
  @NotNull
  private final String message;

  public SubscriberAttributeError(@NotNull String keyName, @NotNull String message) {
    // A null argument is rejected here, so both fields are non-null once the object exists.
    Intrinsics.checkNotNullParameter(keyName, "keyName");
    Intrinsics.checkNotNullParameter(message, "message");
    this.keyName = keyName;
    this.message = message;
  }

  @Override
  public boolean equals(@Nullable Object other) {

    // The same reference is equal at once; otherwise the other object must be this type with equal
    // keyName and message.
    if (this != other) {
      if (other instanceof SubscriberAttributeError) {
        SubscriberAttributeError that = (SubscriberAttributeError) other;
        if (Intrinsics.areEqual(this.keyName, that.keyName) && Intrinsics.areEqual(this.message, that.message)) {
          return true;
        }

        return false;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    String keyName = this.keyName;
    // Result is keyName.hashCode() * 31 + message.hashCode(); for example, "a" (97) and "b" (98)
    // give 97 * 31 + 98 = 3105.
    int result = (keyName != null ? keyName.hashCode() : 0) * 31;
    String message = this.message;
    result += message != null ? message.hashCode() : 0;
    return result;
  }

  @Override
  @NotNull
  public String toString() {
    return "SubscriberAttributeError(keyName=" + this.keyName + ", message=" + this.message + ")";
  }
}
