/*
 * Runs subscription billing through the Android billing library and reports each outcome to one
 * PaymentsListener. startConnection builds the BillingClient with this object as its listener and
 * connects it; when a reports response code 0, the SKU details and active subscriptions are
 * fetched. c fills the skuDetails cache that purchaseSku reads, and queryActivePurchases fills the
 * purchases list that the owned-SKU lookups search. d takes purchase updates, stores each first
 * purchase as a pending purchase in preferences and acknowledges it once bought. startConnection
 * must come before any method that uses billingClient, and purchaseSku needs details for its SKU
 * to be loaded.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.tordavio.fantasy.domain.models.PendingPurchase;
import com.tordavio.fantasy.domain.models.Premium;
import com.tordavio.fantasy.domain.models.User;
import com.tordavio.fantasy.domain.models.premium.ServerProduct;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PaymentsManager extends BaseBillingManager implements com.android.billingclient.api.j, com.android.billingclient.api.e, com.android.billingclient.api.l {


    /**
     * Every callback runs only when a listener has been set by startConnection; the manager checks
     * for null before each call.
     */
    public static interface PaymentsListener {
        public void onSetupFailed(@Nullable BillingResult billingResult);

        public void onItemAlreadyOwned();

        public void onPurchased(@NotNull Purchase purchase);

        public void onAcknowledged(@NotNull Purchase purchase, @NotNull BillingResult billingResult);

        public void onSkuDetailsLoaded(@Nullable HashMap<String, SkuDetails> skuDetails);

        public void onSubscriptionOnHold();

        public void onActivePurchasesLoaded(@NotNull List<? extends Purchase> purchases);
    }


    /**
     * Maps each SKU to its details as reported to c; entries build up across calls and are wiped
     * only by endConnection.
     */
    private final HashMap<String, SkuDetails> skuDetails;
    private BillingClient billingClient;
    /**
     * Holds the last subscription list from queryActivePurchases; it stays null until then, so
     * hasPurchase returns false and findPurchase fails its null check.
     */
    private List<? extends Purchase> purchases;
    private PaymentsListener listener;
    private AppPreferences prefService;

    @NotNull
    public static final PaymentsManager.Companion companion = new PaymentsManager.Companion((DefaultConstructorMarker)null);

    /**
     * Matches only on the first SKU of each purchase, as returned by Companion.getSku.
     */
    private final boolean hasPurchase(String sku) {
        List<? extends Purchase> purchases = this.purchases;
        if (purchases != null) {
            Iterator<? extends Purchase> iterator = purchases.iterator();

            while(iterator.hasNext()) {
                Purchase purchase = iterator.next();
                if (Intrinsics.areEqual(companion.getSku(purchase), sku)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public void b() {
    }

    /**
     * Takes the product ids from the server products stored in preferences; a product with a null
     * id fails the null check and stops the whole query.
     */
    private final List<String> getSubscribedProductIds() {
        ArrayList<String> productIds = new ArrayList<>();
        Iterator<ServerProduct> iterator = this.prefService.getServerProducts().iterator();

        while(iterator.hasNext()) {
            ServerProduct product = iterator.next();
            String productId = product.getProductId();
            Intrinsics.checkNotNull(productId);
            productIds.add(productId);
        }

        return productIds;
    }

    /**
     * Unlike hasPurchase, this needs purchases to be loaded and fails its null check otherwise; it
     * returns null when no purchase has the SKU.
     */
    private final Purchase findPurchase(String sku) {
        List<? extends Purchase> purchases = this.purchases;
        Intrinsics.checkNotNull(purchases);
        Iterator<? extends Purchase> iterator = purchases.iterator();

        while(iterator.hasNext()) {
            Purchase purchase = iterator.next();
            if (Intrinsics.areEqual(companion.getSku(purchase), sku)) {
                return purchase;
            }
        }

        return null;
    }

    // Returns the SKU of the user's active premium product if it is among the current purchases.
    private final String findOwnedSku() {
        // Both tests must pass: the SKU equals the user's active premium product id and a loaded
        // purchase carries it, so a premium id with no matching purchase yields null.
        Iterator<Map.Entry<String, SkuDetails>> iterator = this.skuDetails.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, SkuDetails> entry = iterator.next();
            String key = entry.getKey();
            SkuDetails details = entry.getValue();
            String sku = details.getSku();
            Intrinsics.checkNotNullExpressionValue(sku, "value.sku");
            if (this.isActivePremium(sku)) {
                String ownedSku = details.getSku();
                Intrinsics.checkNotNullExpressionValue(ownedSku, "value.sku");
                if (this.hasPurchase(ownedSku)) {
                    return details.getSku();
                }
            }
        }

        return null;
    }

    /**
     * Needs startConnection to have set billingClient, else the uninitialized-property exception
     * is thrown.
     */
    private final int launchBillingFlow(Activity activity, BillingFlowParams params) {
        BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        }

        // A client that is not ready is only logged; the flow is still launched and its response
        // code returned.
        if (!billingClient.isReady()) {
            Log.i("PaymentsProcess", "launchBillingFlow: BillingClient is not ready");
        }

        BillingClient client = this.billingClient;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        }

        BillingResult result = client.launchBillingFlow(activity, params);
        Intrinsics.checkNotNullExpressionValue(result, "billingClient.launchBillingFlow(activity, params)");
        return result.getResponseCode();
    }

    // Only the first purchase of the update is handled; state 1 is purchased, state 2 is pending.
    private final void handlePurchases(List<? extends Purchase> list) {
        // Needs a non-empty list, since get(0) throws on an empty one; any purchases after the
        // first are ignored.
        var purchase = list.get(0);

        if (purchase.getPurchaseState() == 1) {
            AppPreferences preferences = prefService;
            String userId = prefService.getUser().getId();
            Intrinsics.checkNotNull(userId);
            // The purchase is stored as pending before acknowledging, so preferences hold it even
            // if acknowledgement fails.
            PendingPurchase pendingPurchase = new PendingPurchase(userId, purchase, false);
            preferences.addPendingPurchase(pendingPurchase);
            this.acknowledgePurchase(purchase);
            PaymentsListener listener = this.listener;
            if (listener != null) {
                listener.onPurchased(purchase);
            }
        }  else if (purchase.getPurchaseState() == 2) {
            AppPreferences preferences = this.prefService;
            String userId = preferences.getUser().getId();
            Intrinsics.checkNotNull(userId);
            preferences.addPendingPurchase(new PendingPurchase(userId, purchase, false));
        }


    }

    private final void queryActivePurchases() {
        BillingClient billingClient = this.billingClient;
        Boolean isEmpty;
        Purchase.PurchasesResult purchasesResult;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        }

        // Only subscription purchases are queried; the result is a one-off read that is not kept
        // beyond purchases.
        purchasesResult = billingClient.queryPurchases("subs");


        Intrinsics.checkNotNullExpressionValue(purchasesResult, "billingClient.queryPurch\u2026llingClient.SkuType.SUBS)");
        List<Purchase> purchasesList = purchasesResult.getPurchasesList();
        this.purchases = purchasesList;
        if (purchasesList != null) {
            isEmpty = purchasesList.isEmpty();
        } else {
            isEmpty = null;
        }

        // A null purchases list fails this check, so this method assumes the query always returns
        // a list.
        Intrinsics.checkNotNull(isEmpty);
        if (isEmpty) {
            this.prefService.clearPendingPurchases();
        }

        purchasesList = purchasesResult.getPurchasesList();
        if (purchasesList != null) {
            isEmpty = purchasesList.isEmpty();
        } else {
            isEmpty = null;
        }

        Intrinsics.checkNotNull(isEmpty);
        // An empty list with the user's subscription on hold reports onSubscriptionOnHold and
        // returns before onActivePurchasesLoaded; an empty list with no hold still reaches it with
        // the empty list.
        if (isEmpty) {
            User user = this.prefService.getUser();
            // A null user or a null hold flag fails the following null check.
            Boolean subscriptionOnHold = user != null ? user.getSubscriptionOnHold() : null;
            Intrinsics.checkNotNull(subscriptionOnHold);
            if (subscriptionOnHold) {
                PaymentsListener listener = this.listener;
                if (listener != null) {
                    listener.onSubscriptionOnHold();
                }

                return;
            }
        }

        List<Purchase> activePurchases = purchasesResult.getPurchasesList();
        if (activePurchases != null) {
            PaymentsListener listener = this.listener;
            if (listener != null) {
                Intrinsics.checkNotNullExpressionValue(activePurchases, "it");
                listener.onActivePurchasesLoaded(activePurchases);
            }
        }

    }

    private final void querySkuDetails() {
        SkuDetailsParams params;
        SkuDetailsParams.Builder builder = SkuDetailsParams.newBuilder();
        builder.setType("subs");
        // The SKU list comes from stored server products, so details only load for products
        // already saved in preferences.
        builder.setSkusList(this.getSubscribedProductIds());
        params = builder.build();
        Intrinsics.checkNotNullExpressionValue(params, "SkuDetailsParams.newBuil\u2026\n                .build()");
        BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        }

        // Results arrive asynchronously in c, so skuDetails may still be empty right after this
        // call.
        billingClient.querySkuDetailsAsync(params, this);
    }

    private final void logPurchases(List<Purchase> list) {
        for(Purchase purchase : list) {
            User user = this.prefService.getUser();
            String message = "OnPurchasesUpdated:" + " user id=" + (user != null ? user.getId() : null) + ", token=" + purchase.getPurchaseToken() + ", order id=$" + companion.getSku(purchase) + ", product=" + companion.getSku(purchase) + ", state=" + purchase.getPurchaseState();
        }
        FirebaseCrashlytics.getInstance().recordException(new Exception("OnPurchasesUpdated:"));
    }

    /**
     * Assumes a user is stored, since getUser() is dereferenced without a check; a user with no
     * premium compares null with the SKU and returns false.
     */
    private final boolean isActivePremium(String sku) {
        User user = this.prefService.getUser();
        Premium premium = user.getPremium();
        return Intrinsics.areEqual(premium != null ? premium.getActiveProductId() : null, sku);
    }

    @Override
    public void a(@NotNull BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 is the library's OK code; details and purchases are queried one after the other,
        // and the details answer may come back after the purchases.
        if (billingResult.getResponseCode() == 0) {
            this.querySkuDetails();
            this.queryActivePurchases();
        } else {
            String message = "Billing error: response code: " + billingResult.getResponseCode() + ", message:" + billingResult.getDebugMessage();
            FirebaseCrashlytics.getInstance().recordException(new Exception(message));
            PaymentsListener listener = this.listener;
            if (listener != null) {
                listener.onSetupFailed(billingResult);
            }
        }

    }

    @Override
    public void c(@NotNull BillingResult result, @Nullable List<SkuDetails> skuDetailsList) {
        Intrinsics.checkNotNullParameter(result, "result");
        // Each listed error code is passed to onSetupFailed; code 0 fills the cache, and other
        // codes are ignored.
        switch (result.getResponseCode()) {
            case -2:
            case -1:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                PaymentsListener listener = this.listener;
                if (listener != null) {
                    listener.onSetupFailed(result);
                }
                break;
            case 0:
                // A null list on success changes nothing and sends no callback.
                if (skuDetailsList != null) {
                    HashMap<String, SkuDetails> skuDetails = this.skuDetails;
                    Iterator<SkuDetails> iterator = skuDetailsList.iterator();

                    while(iterator.hasNext()) {
                        SkuDetails details = iterator.next();
                        // A SKU already cached is overwritten by the newer details, and the
                        // listener gets the whole cache, not just this batch.
                        skuDetails.put(details.getSku(), details);
                    }

                    PaymentsListener paymentsListener = this.listener;
                    if (paymentsListener != null) {
                        paymentsListener.onSkuDetailsLoaded(skuDetails);
                    }
                }
        }

    }

    @Override
    public void d(@NotNull BillingResult billingResult, @Nullable List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Code 0 needs a non-null list for the null check and a non-empty one for handlePurchases;
        // code 7 is reported as onItemAlreadyOwned; other codes do nothing.
        switch (billingResult.getResponseCode()) {
            case 0:
                Intrinsics.checkNotNull(list);
                this.logPurchases(list);
                this.handlePurchases(list);
                break;
            case 7:
                PaymentsListener listener = this.listener;
                if (listener != null) {
                    listener.onItemAlreadyOwned();
                    break;
                }
        }

    }

    /**
     * The listener gets the result whether or not acknowledgement succeeded, and must read the
     * BillingResult to tell them apart.
     */
    public final void acknowledgePurchase(@NotNull final Purchase purchase) {
        Intrinsics.checkNotNullParameter(purchase, "purchase");
        AcknowledgePurchaseParams.Builder builder = AcknowledgePurchaseParams.newBuilder();
        builder.setPurchaseToken(purchase.getPurchaseToken());
        Intrinsics.checkNotNullExpressionValue(builder, "AcknowledgePurchaseParam\u2026n(purchase.purchaseToken)");
        BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        }

        AcknowledgePurchaseParams params = builder.build();
        // The callback comes later, on the library's own timing, and captures purchase so the
        // listener can tell which one was acknowledged.
        billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {

            @Override
            public void onAcknowledgePurchaseResponse(@NotNull BillingResult billingResult) {
                Intrinsics.checkNotNullParameter(billingResult, "billingResult");
                PaymentsListener listener = PaymentsManager.this.listener;
                if (listener != null) {
                    listener.onAcknowledged(purchase, billingResult);
                }

            }
        });
    }

    /**
     * Ends the connection only if it is ready, but always clears the details cache, so purchaseSku
     * fails its null check until details load again.
     */
    public final void endConnection() {
        BillingClient billingClient = this.billingClient;
        if (billingClient == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        }

        if (billingClient.isReady()) {
            BillingClient client = this.billingClient;
            if (client == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            }

            client.endConnection();
        }

        // The purchases list is not cleared here, so hasPurchase still sees the last loaded
        // subscriptions.
        this.skuDetails.clear();
    }


    /**
     * Each call builds a new client and replaces the listener; the old client is not ended here.
     */
    public final void startConnection(@NotNull Context context, @NotNull PaymentsManager.PaymentsListener listener) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        BillingClient.Builder builder = BillingClient.newBuilder(context);
        builder.setListener(this);
        // Enabling pending purchases lets updates arrive with state 2, which handlePurchases
        // stores as pending without acknowledging.
        builder.enablePendingPurchases();
        BillingClient client = builder.build();
        Intrinsics.checkNotNullExpressionValue(client, "BillingClient.newBuilder\u2026\n                .build()");
        this.billingClient = client;
        if (client == null) {
            Intrinsics.throwUninitializedPropertyAccessException("billingClient");
        }

        // A newly built client is normally not ready yet, so this branch starts the connection
        // with this object as its callback.
        if (!client.isReady()) {
            BillingClient billingClient = this.billingClient;
            if (billingClient == null) {
                Intrinsics.throwUninitializedPropertyAccessException("billingClient");
            }

            billingClient.startConnection(this);
        }

    }

    /**
     * Launches the purchase flow for sku, turning it into a change of subscription when the user
     * already owns a different active premium SKU.
     */
    public final void purchaseSku(@NotNull Activity activity, @NotNull String sku) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(sku, "sku");
        // Computed before building the flow so the old purchase token can be attached if needed.
        final String ownedSku = this.findOwnedSku();

        BillingFlowParams.Builder billingBuilder = BillingFlowParams.newBuilder();
        Intrinsics.checkNotNullExpressionValue(billingBuilder, "BillingFlowParams.newBui\u2026kusWithSkuDetails[sku]!!)");
        HashMap<String, SkuDetails> skuDetails = this.skuDetails;
        SkuDetails details = skuDetails.get(sku);

        // Throws when sku has no cached details, for example before c has run or after
        // endConnection.
        Intrinsics.checkNotNull(details);
        billingBuilder.setSkuDetails(details);
        // With owned "monthly" and requested "yearly", the monthly purchase token goes into the
        // update params; requesting "monthly" again sends a plain purchase with no update params.
        if (ownedSku != null && !Intrinsics.areEqual(ownedSku, sku)) {
            Purchase purchase = this.findPurchase(ownedSku);

            if ((purchase != null)) {
                BillingFlowParams.SubscriptionUpdateParams.Builder updateBuilder = BillingFlowParams.SubscriptionUpdateParams.newBuilder();
                updateBuilder.setOldSkuPurchaseToken(purchase.getPurchaseToken());
                BillingFlowParams.SubscriptionUpdateParams updateParams = updateBuilder.build();
                Intrinsics.checkNotNullExpressionValue(updateParams, "BillingFlowParams.Subscr\u2026                 .build()");
                billingBuilder.setSubscriptionUpdateParams(updateParams);
            }
        }

        BillingFlowParams params = billingBuilder.build();
        Intrinsics.checkNotNullExpressionValue(params, "billingBuilder.build()");
        this.launchBillingFlow(activity, params);
    }



    /**
     * The preferences instance is shared with the parent and read here for the user, server
     * products and pending purchases.
     */
    public PaymentsManager(@NotNull SubscriptionService subsService, @NotNull StringProvider translationsManager, @NotNull AppPreferences prefService) {
        super(subsService, prefService, translationsManager);
        Intrinsics.checkNotNullParameter(subsService, "subsService");
        Intrinsics.checkNotNullParameter(translationsManager, "translationsManager");
        Intrinsics.checkNotNullParameter(prefService, "prefService");
        this.prefService = prefService;
        skuDetails = new HashMap<>();
    }



    public static final class Companion {

        @NotNull
        public final String getSku(@NotNull Purchase purchase) {
            Intrinsics.checkNotNullParameter(purchase, "purchase");
            // Only the first SKU is returned, and an empty SKU list throws here.
            String sku = purchase.getSkus().get(0);
            Intrinsics.checkNotNullExpressionValue(sku, "purchase.skus[0]");
            return sku;
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
