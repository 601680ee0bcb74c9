/*
 * Stand-in for Google Play Billing's SKU details listener under its minified name (not served):
 * c(result, details) when a SKU details query ends.
 */
package com.android.billingclient.api;

import java.util.List;

public interface l {
    void c(BillingResult result, List<SkuDetails> details);
}
