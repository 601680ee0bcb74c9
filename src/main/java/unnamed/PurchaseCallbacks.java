package unnamed;

/**
 * Callbacks relating to purchasing.
 */
public interface PurchaseCallbacks {

  void onSuccess(com.revenuecat.purchases.s result);

  /**
   * Counterpart to onSuccess; receives the error value instead of a result.
   */
  void onFailure(com.revenuecat.purchases.p error);
}
