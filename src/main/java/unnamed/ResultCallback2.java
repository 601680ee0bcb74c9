/*
 * Declares one callback that receives a result and a second non-null argument named error.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface ResultCallback2 extends BaseCallback {

    public void onResult(@NotNull CallbackResult result, @NotNull com.revenuecat.purchases.p error);
}
