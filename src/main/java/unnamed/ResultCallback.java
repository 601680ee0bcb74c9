/*
 * Callback reporting either a string response or the exception that failed it.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback {
   void onSuccess(@NotNull String response);

   void onError(@NotNull Exception e);
}
