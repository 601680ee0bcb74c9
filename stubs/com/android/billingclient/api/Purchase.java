/*
 * Stand-in for Google Play Billing's Purchase (not served): order id, token, SKUs and state
 * (PurchaseState). Serializable, as the app stores it with its pending purchases.
 */
package com.android.billingclient.api;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class Purchase implements Serializable {
    private final String orderId;
    private final String purchaseToken;
    private final ArrayList<String> skus = new ArrayList<>();
    private final String skuType;
    private final int purchaseState;
    private boolean acknowledged;

    Purchase(String orderId, String purchaseToken, String sku, String skuType, int purchaseState) {
        this.orderId = orderId;
        this.purchaseToken = purchaseToken;
        this.skus.add(sku);
        this.skuType = skuType;
        this.purchaseState = purchaseState;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getPurchaseToken() {
        return purchaseToken;
    }

    public ArrayList<String> getSkus() {
        return skus;
    }

    public int getPurchaseState() {
        return purchaseState;
    }

    String getSkuType() {
        return skuType != null ? skuType : "";
    }

    void markAcknowledged() {
        acknowledged = true;
    }

    public static final class PurchaseState {
        public static final int PURCHASED = 1;
        public static final int PENDING = 2;

        private PurchaseState() {
        }
    }

    /**
     * This holds no response code, where Play Billing's PurchasesResult also carries a
     * BillingResult, read through getBillingResult and getResponseCode.
     */
    public static final class PurchasesResult {
        private final List<Purchase> purchasesList;

        /** The list is null when the client is not connected. */
        PurchasesResult(List<Purchase> purchasesList) {
            this.purchasesList = purchasesList;
        }

        public List<Purchase> getPurchasesList() {
            return purchasesList;
        }
    }
}
