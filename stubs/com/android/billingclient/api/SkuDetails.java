/*
 * Stand-in for Google Play Billing's SkuDetails (not served), with this build's minified getters:
 * a() description, k() introductory price, l() price, m() title, o() subscription period. The
 * stand-in store knows only the SKU: its title is the SKU, its price 0, with no offer.
 */
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;
    private final String type;

    SkuDetails(String sku, String type) {
        this.sku = sku;
        this.type = type;
    }

    public String getSku() {
        return sku;
    }

    String getType() {
        return type;
    }

    public String a() {
        return "";
    }

    public String k() {
        return null;
    }

    public double l() {
        return 0.0;
    }

    public String m() {
        return sku;
    }

    public String o() {
        return "";
    }
}
