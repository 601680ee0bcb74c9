/*
 * Stand-in for Google Play Billing's BillingClient (Play Billing 4 SKU API, not served): connects
 * at once, lists every SKU it is asked for, and holds no purchase. A purchase flow ends cancelled,
 * unpaid, unless a test has allowed purchases with setPurchasesAllowedForTest; only then does a
 * flow end paid and the purchase stay held. Callbacks run on the calling thread.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public final class BillingClient {
    private static final int OK = 0;
    private static final int USER_CANCELED = 1;
    private static final int SERVICE_DISCONNECTED = -1;
    private static final int DEVELOPER_ERROR = 5;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;

    /** The store account's purchases, shared by every client in the process. */
    private static final List<Purchase> held = new ArrayList<>();
    private static boolean purchasesAllowed;

    private final j purchasesListener;
    private boolean ready;

    private BillingClient(j purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    /**
     * Test hook: while allowed, a purchase flow ends paid and its purchase is held. Turning it off
     * also drops every held purchase. Nothing but a test may call this.
     */
    public static void setPurchasesAllowedForTest(boolean allowed) {
        synchronized (held) {
            purchasesAllowed = allowed;
            if (!allowed) {
                held.clear();
            }
        }
    }

    public synchronized boolean isReady() {
        return ready;
    }

    public void startConnection(e listener) {
        synchronized (this) {
            ready = true;
        }
        listener.a(new BillingResult(OK, ""));
    }

    public synchronized void endConnection() {
        ready = false;
    }

    public void querySkuDetailsAsync(SkuDetailsParams params, l listener) {
        if (!isReady()) {
            listener.c(new BillingResult(SERVICE_DISCONNECTED, "not connected"), null);
            return;
        }
        List<SkuDetails> details = new ArrayList<>();
        for (String sku : params.getSkusList()) {
            details.add(new SkuDetails(sku, params.getSkuType()));
        }
        listener.c(new BillingResult(OK, ""), details);
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        if (!isReady()) {
            return new Purchase.PurchasesResult(null);
        }
        List<Purchase> purchases = new ArrayList<>();
        synchronized (held) {
            for (Purchase purchase : held) {
                if (purchase.getSkuType().equals(skuType)) {
                    purchases.add(purchase);
                }
            }
        }
        return new Purchase.PurchasesResult(purchases);
    }

    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!isReady()) {
            return new BillingResult(SERVICE_DISCONNECTED, "not connected");
        }
        SkuDetails details = params.getSkuDetails();
        if (details == null) {
            return new BillingResult(DEVELOPER_ERROR, "no SKU details");
        }
        Purchase bought = null;
        BillingResult outcome;
        synchronized (held) {
            if (findHeld(details.getSku()) != null) {
                outcome = new BillingResult(ITEM_ALREADY_OWNED, "already owned");
            } else if (!purchasesAllowed) {
                outcome = new BillingResult(USER_CANCELED, "no payment made");
            } else {
                String oldToken = params.getOldSkuPurchaseToken();
                if (oldToken != null) {
                    held.removeIf(purchase -> purchase.getPurchaseToken().equals(oldToken));
                }
                bought = new Purchase("GPA." + UUID.randomUUID(), UUID.randomUUID().toString(),
                        details.getSku(), details.getType(), Purchase.PurchaseState.PURCHASED);
                held.add(bought);
                outcome = new BillingResult(OK, "");
            }
        }
        if (purchasesListener != null) {
            purchasesListener.d(outcome, bought != null ? Collections.singletonList(bought) : null);
        }
        return new BillingResult(OK, "");
    }

    /**
     * There is no connection check, so a disconnected client still acknowledges here, where Play
     * Billing answers SERVICE_DISCONNECTED.
     */
    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        boolean found = false;
        synchronized (held) {
            for (Purchase purchase : held) {
                if (purchase.getPurchaseToken().equals(params.getPurchaseToken())) {
                    purchase.markAcknowledged();
                    found = true;
                }
            }
        }
        listener.onAcknowledgePurchaseResponse(found
                ? new BillingResult(OK, "")
                : new BillingResult(ITEM_NOT_OWNED, "no purchase with this token"));
    }

    private static Purchase findHeld(String sku) {
        for (Purchase purchase : held) {
            if (purchase.getSkus().contains(sku)) {
                return purchase;
            }
        }
        return null;
    }

    public static final class Builder {
        private j listener;

        private Builder() {
        }

        public Builder setListener(j listener) {
            this.listener = listener;
            return this;
        }

        /** Pending purchases are accepted; the stand-in never makes one. */
        public Builder enablePendingPurchases() {
            return this;
        }

        /**
         * This builds with no checks, where Play Billing's build throws IllegalArgumentException
         * when no context or purchases listener was given or enablePendingPurchases was not
         * called; that is why launchBillingFlow tests the listener for null.
         */
        public BillingClient build() {
            return new BillingClient(listener);
        }
    }
}
