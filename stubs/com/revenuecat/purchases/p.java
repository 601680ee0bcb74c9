/*
 * Stand-in for RevenueCat's purchases error under this build's minified name (RevenueCat SDK, not
 * served): the error a purchase callback receives, with its message.
 */
package com.revenuecat.purchases;

public final class p {
    private final String message;

    public p(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "PurchasesError(" + message + ")";
    }
}
