/*
 * Returns a Purchase's first SKU and logs a warning when several exist. Later SKUs are dropped,
 * and an empty list throws from get(0).
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import org.jetbrains.annotations.NotNull;

public final class PurchaseSkuKt {
   @NotNull
   public static final String getSku(@NotNull Purchase $this$sku) {
      Object first = $this$sku.getSkus().get(0);
      String sku = (String)first;
      if($this$sku.getSkus().size() > 1) {
         Logger2.log(LogType.GOOGLE_WARNING, "There's more than one sku in the PurchaseHistoryRecord, but only one will be used.");
      }

      return sku;
   }
}
