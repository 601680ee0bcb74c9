/*
 * Stand-in for Google Play Billing's acknowledge listener (not served).
 */
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult result);
}
