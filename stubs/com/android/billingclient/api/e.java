/*
 * Stand-in for Google Play Billing's connection listener under its minified name (not served):
 * a(result) when setup finishes, b() when the service disconnects.
 */
package com.android.billingclient.api;

public interface e {
    void a(BillingResult result);

    void b();
}
