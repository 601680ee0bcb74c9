/*
 * Stand-in for RevenueCat's customer info under this build's minified name (RevenueCat SDK, not
 * served): the result a purchase callback receives. It holds the user id; users hold nothing paid.
 */
package com.revenuecat.purchases;

public final class s {
    private final String appUserId;

    public s(String appUserId) {
        this.appUserId = appUserId;
    }

    @Override
    public String toString() {
        return "CustomerInfo(" + appUserId + ", no active entitlements)";
    }
}
