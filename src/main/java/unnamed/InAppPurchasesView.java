package unnamed;

import com.android.billingclient.api.Purchase;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Screen callbacks for billing setup, product and purchase loading, verification and restores.
 */
public interface InAppPurchasesView extends BaseView {
    void onBillingReady();

    void onPurchaseVerified(@NotNull Purchase purchase, @Nullable Double d, @Nullable String str, @Nullable String str2);

    void onPurchasesLoaded(@NotNull List<? extends Purchase> list);

    void onRestoreComplete();

    void showError();

    void showLoading();

    void showProducts(@NotNull List<InAppProduct> list);
}
