/*
 * Stand-in for Google Play Billing's purchases-updated listener under its minified name (not
 * served): d(result, purchases) when a purchase flow ends.
 */
package com.android.billingclient.api;

import java.util.List;

public interface j {
    void d(BillingResult result, List<Purchase> purchases);
}
