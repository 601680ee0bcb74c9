/*
 * Static helper that passes seven dependencies to the module's providePurchasePresenter and
 * returns the result, throwing NullPointerException rather than returning null.
 */
package unnamed;

import dagger.internal.Preconditions;

public final class ServiceProviderFactory {

  public static PurchasePresenter provide(PurchaseModule instance,
      InAppPurchasesPresenter presenter, PaymentsManager payments, UserProcess log,
      ProfileProcess sdk, BackgroundExecutor pool, AppPreferences session,
      StringProvider provider) {
    PurchasePresenter purchasePresenter = instance.providePurchasePresenter(presenter, payments, log, sdk, pool, session, provider);
    Preconditions.checkNotNull(purchasePresenter, "Cannot return null from a non-@Nullable @Provides method");
    return purchasePresenter;
  }
}
