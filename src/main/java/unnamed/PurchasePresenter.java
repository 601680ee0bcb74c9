/*
 * Drives the in-app purchase screen. loadProducts connects billing through PaymentsManager and
 * reacts to its callbacks. Products are shown by merging the session's server products with the
 * Play SKU details. launchPurchase records the chosen product and starts the purchase. A completed
 * purchase is validated on the executor, then the store listener is started, the purchase
 * acknowledged, and the listener released. detachView ends the billing connection and nulls the
 * view and session collaborators, so callbacks that arrive later skip UI work through their null
 * checks.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tordavio.fantasy.data.api.handlers.RfError;
import com.tordavio.fantasy.domain.models.Premium;
import com.tordavio.fantasy.domain.models.Stores;
import com.tordavio.fantasy.domain.models.enums.ErrorAction;
import com.tordavio.fantasy.domain.models.premium.ServerProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

public final class PurchasePresenter {

    /**
     * May be null from construction and is set to null by detachView; every UI call is guarded by
     * a null check, except in attachView.
     */
    private InAppPurchasesPresenter view;
    private PaymentsManager paymentsProcess;
    private UserProcess storeListener;
    private ProfileProcess acknowledger;
    private Executor executor;
    private AppPreferences userSession;
    /**
     * Set by launchPurchase and read when onPurchased fires, to pass price, title and period to
     * the result screen; stays null if no purchase was launched here.
     */
    private InAppProduct selectedProduct;
    private StringProvider stringProvider;

    public PurchasePresenter(final @Nullable InAppPurchasesPresenter view,
                             final @NotNull PaymentsManager paymentsProcess,
                             final @Nullable UserProcess storeListener,
                             final @Nullable ProfileProcess acknowledger,
                             final @NotNull Executor executor,
                             final @Nullable AppPreferences userSession,
                             final @Nullable StringProvider stringProvider) {
        this.view = view;
        this.paymentsProcess = paymentsProcess;
        this.storeListener = storeListener;
        this.acknowledger = acknowledger;
        this.executor = executor;
        this.userSession = userSession;
        this.stringProvider = stringProvider;
    }

    public void attachView(final @NotNull BaseView view) {
        // Forwards to the wrapped view presenter, which must be non-null at this point.
        this.view.attachView(view);
    }

    public void detachView() {
        // The connection is ended before the references are dropped; paymentsProcess and executor
        // are kept.
        paymentsProcess.endConnection();
        if (view != null) {
            view.detachView();
        }
        view = null;
        userSession = null;
        storeListener = null;
        acknowledger = null;
        stringProvider = null;
    }

    public int getProductCount() {
        // Throws NullPointerException when there is no session or no server product list.
        return Objects.requireNonNull(userSession != null ? userSession.getServerProducts() : null).size();
    }

    public void loadProducts(final @NotNull Context context) {
        if (view != null) {
            // The loading state stays on until setup fails or the SKU details arrive.
            view.setLoading(true);
        }
        paymentsProcess.startConnection(context, new PaymentsManager.PaymentsListener() {

            @Override
            public void onSetupFailed(final @Nullable BillingResult billingResult) {
                if (view != null) {
                    view.setLoading(false);
                }
                if (view!= null){
                    // The error message is null if stringProvider has already been released by
                    // detachView.
                    view.showError(new RfError(stringProvider!=null?stringProvider.getString("error_api_unexpected"):null,
                            ErrorAction.DIALOG_DISPLAY));
                }
            }

            @Override
            public void onSubscriptionOnHold() {
                if (view != null) {
                    view.showPurchaseError();
                }
            }

            @Override
            public void onPurchased(@NotNull final Purchase purchase) {
                // Validation runs asynchronously on the executor, so the result screen below is
                // shown before validation finishes.
                processPurchase(purchase, false);
                if (view != null) {
                    view.showPurchaseResult(purchase,
                            selectedProduct != null ? selectedProduct.getPrice() : null,
                            selectedProduct!=null?selectedProduct.getTitle():null,
                            selectedProduct!=null&&selectedProduct.getProduct()!=null?selectedProduct.getProduct().getPeriod():null);
                }

            }

            @Override
            public void onSkuDetailsLoaded(final @Nullable HashMap<String, SkuDetails> details) {
                if (view != null) {
                    view.setLoading(false);
                }
                if (view != null) {
                    view.showProducts(buildProductList(details));
                }
                // Runs after the product list is shown, so a restore error appears on top of it.
                notifyPlayStoreActive();
            }

            @Override
            public void onActivePurchasesLoaded(final @NotNull List<? extends Purchase> purchases) {
                // The purchases are shown only if at least one is in the PURCHASED state and the
                // user has no Premium record yet.
                if (containsPurchased(purchases) && getCurrentPremium() == null && view != null) {
                    view.showPurchases(purchases);
                }
            }

            @Override
            public void onAcknowledged(@NotNull final Purchase purchase, @NotNull final BillingResult billingResult) {

            }

            // Left empty; acknowledgement is done through callAcknowledger after a successful
            // validation.
            @Override
            public void onItemAlreadyOwned() {
                if (view != null) {
                    view.showEmptyState();
                }
            }

        });
    }

    private void notifyPlayStoreActive() {
        Premium currentPremium = getCurrentPremium();
        List<String> storeList;
        // Checks only a premium whose active store list is present and non-empty.
        if (currentPremium != null && (storeList =currentPremium.getActiveStores() ) != null && !storeList.isEmpty()) {
            for (String store : storeList) {
                // The first store that differs from the Play Store value shows one restore error
                // and ends the loop.
                if (!Objects.equals(store, Stores.PLAYSTORE.getValue())) {
                    if (view != null) {
                        view.showRestoreError();
                        break;
                    }
                }
            }
        }
    }

    public final void launchPurchase(@NotNull Activity activity, @NotNull InAppProduct product) {
        selectedProduct = product;
        // selectedProduct is set even when this throws NullPointerException for a product without
        // a ServerProduct.
        paymentsProcess.purchaseSku(activity, Objects.requireNonNull(product.getProduct() != null ? product.getProduct().getProductId() : null));
    }

    public final void processPurchase(final @NotNull Purchase purchase, final boolean retry) {
        if (view != null) {
            view.setLoading(true);
        }
        // Validation and handleValidationResult, including its view calls, run on the executor's
        // thread.
        executor.execute(new Runnable() {
            @Override
            public final void run() {
                try {
                    // A missing session or user makes requireNonNull throw; the catch below only
                    // prints the trace and makes no view call.
                    ApiResult result = paymentsProcess.validatePurchase(Objects.requireNonNull(userSession!=null&&userSession.getUser()!=null?userSession.getUser().getId():null),
                            PaymentsManager.companion.getSku(purchase),
                            purchase.getPurchaseToken(), 3);
                    handleValidationResult(result, purchase, retry);
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void handleValidationResult(final ApiResult result, final Purchase purchase,
                                        final boolean retry) {
        String tokenPurchased = purchase.getPurchaseToken();
        String orderId = purchase.getOrderId();
        String product = PaymentsManager.companion.getSku(purchase);
        int state = purchase.getPurchaseState();
        // Both outcomes are recorded in Crashlytics as non-fatal exceptions, with the purchase
        // token, order id, SKU and state.
        if (result.getStatus() == ApiResult.SUCCESS) {
            FirebaseCrashlytics.getInstance().recordException(new Exception("Validate product OK: " +
                    "retry=" + retry +
                    ", user id=" + userSession +
                    ", token=" + tokenPurchased +
                    ", order id=" + orderId +
                    ", product=" + product +
                    ", state=" + state));
            onPurchaseSuccess();
        } else {
            if (view != null) {
                // On failure the loading state is cleared and the result's own error is shown.
                view.setLoading(false);
            }
            if (view!= null){
                view.showError(result.getError());
            }
            FirebaseCrashlytics.getInstance().recordException(new Exception("Error to validate product: " +
                    "retry=" + retry +
                    ", user id=" + userSession +
                    ", token=" + tokenPurchased +
                    ", order id=" + orderId +
                    ", product=" + product +
                    ", state=" + state));
        }
    }

    private boolean containsPurchased(List<? extends Purchase> purchases) {
        // Stops at the first purchase in the PURCHASED state; an empty list yields false.
        boolean result = false;
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                result = true;
                break;
            }
        }
        return result;
    }

    private void onPurchaseSuccess() {
        try {
            // The order is start, acknowledge, release; each helper catches its own exceptions, so
            // a failing step does not skip the later ones.
            startStoreListener();
            callAcknowledger();
            releaseStoreListener();
            if (view != null) {
                view.setLoading(false);
            }
            if (view != null) {
                view.showRestoringPurchases();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns CollectionsKt.emptyList() instead of the new list when details are null or empty. Otherwise the output
     * follows the server product order, with one item per server product.
     */
    private List<InAppProduct> buildProductList(final HashMap<String, SkuDetails> skuDetails) {
        List<InAppProduct> productList = new ArrayList<>();
        if (skuDetails == null || skuDetails.isEmpty()) {
            // Returns the shared empty list rather than productList when the details are null or
            // empty.
            return CollectionsKt.emptyList();
        } else {
            Iterable<ServerProduct> products = userSession != null ? userSession.getServerProducts() : null;
            String productId = userSession != null && userSession.getUser()!=null && userSession.getUser().getPremium()!=null ? userSession.getUser().getPremium().getActiveProductId() : null;
            // purchasedIndex stays Integer.MAX_VALUE when no server product matches the active
            // product id; count tracks each item's output position.
            int purchasedIndex = Integer.MAX_VALUE, count = 0, i = 0;
            // First pass finds the active product's position: for server products A, B, C with B
            // active, purchasedIndex becomes 1.
            for (ServerProduct product : Objects.requireNonNull(products)) {
                if (Objects.equals(product.getProductId(), productId)) {
                    purchasedIndex = i;
                    break;
                }
                i++;
            }
            // Second pass yields one item per server product, in server order; an item is visible
            // only if Play returned details for its id.
            for (ServerProduct product : products) {
                InAppProduct inApp = new InAppProduct();
                inApp.setProduct(product);
                inApp.setVisible(skuDetails.containsKey(product.getProductId()));
                // With purchasedIndex 1, count 0 gives 1 > 0, so the store check decides; counts 1
                // and 2 give false.
                inApp.setPurchased(isPlayStoreOnly(purchasedIndex, count));
                // Each detail field comes from the SkuDetails entry for the product id and is null
                // when Play returned no entry for it.
                inApp.setPromoCode(skuDetails.get(product.getProductId()) != null ? skuDetails.get(product.getProductId()).k() : null);
                inApp.setPrice(skuDetails.get(product.getProductId()) != null ? Double.valueOf(skuDetails.get(product.getProductId()).l()) : null);
                inApp.setTitle(skuDetails.get(product.getProductId()) != null ? skuDetails.get(product.getProductId()).m() : null);
                inApp.setLabel(skuDetails.get(product.getProductId()) != null ? skuDetails.get(product.getProductId()).o() : null);
                inApp.setSubtitle(skuDetails.get(product.getProductId()) != null ? skuDetails.get(product.getProductId()).a() : null);
                productList.add(inApp);
                count++;
            }
        }
        return productList;
    }

    private boolean isPlayStoreOnly(int purchasedIndex, int i) {
        // Positions at or after purchasedIndex are never marked as purchased.
        if (purchasedIndex <= i) {
            return false;
        }
        // A premium that is missing, or that has no or an empty active store list, lets the method
        // return true.
        if (getCurrentPremium() != null && getCurrentPremium().getActiveStores() != null &&
                !getCurrentPremium().getActiveStores().isEmpty()) {
            for (String store : getCurrentPremium().getActiveStores()) {
                // Any active store other than the Play Store makes the result false.
                if (!Objects.equals(store, Stores.PLAYSTORE.getValue())) {
                    return false;
                }
            }
        }
        return true;
    }

    private Premium getCurrentPremium() {
        if (userSession != null && userSession.getUser() != null) {
            // Null when there is no session, no user, or the user has no premium.
            return userSession.getUser().getPremium();
        }
        return null;
    }

    private void startStoreListener() {
        try {
            if (storeListener != null) {
                storeListener.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callAcknowledger() {
        try {
            if (acknowledger != null) {
                // Called with a null argument; any exception is printed and swallowed.
                acknowledger.acknowledge(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void releaseStoreListener() {
        try {
            if (storeListener != null) {
                // Called after acknowledgement so the listener is released even if acknowledging
                // failed.
                storeListener.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
