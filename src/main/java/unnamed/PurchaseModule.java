/*
 * A single factory method builds a new PurchasePresenter on every call and passes each dependency
 * through in the order it receives them.
 */
package unnamed;

/**
 * Provides the in-app purchase presenter over the payments manager.
 */
public class PurchaseModule {

    public PurchasePresenter providePurchasePresenter(InAppPurchasesPresenter view, PaymentsManager paymentsManager, UserProcess userProcess, ProfileProcess profileProcess, BackgroundExecutor executor, AppPreferences appPreferences, StringProvider stringProvider) {
        return new PurchasePresenter(view, paymentsManager, userProcess, profileProcess, executor, appPreferences, stringProvider);
    }
}
