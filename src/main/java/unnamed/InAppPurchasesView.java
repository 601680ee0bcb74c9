/*
 * Screen callbacks for in-app purchases, extending BaseView: purchase success with optional price
 * and currency, the already-owned, on-hold and store-locked states, retrying activation of given
 * purchases, listing products and going to the soccer home.
 */
package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface InAppPurchasesView extends BaseView {
    void showAlreadyOwnedDialog();

    void onPurchaseSuccess(@NotNull Purchase purchase, @Nullable Double purchasePrice, @Nullable String currencyId, @Nullable String currencyCode);

    void showRetryActivation(@NotNull List<Purchase> purchases);

    void showSubscriptionOnHold();

    void showStoreLockedDialog();

    void navigateToSoccerHome();

    void showProducts(@NotNull List<InAppProduct> list);
}
