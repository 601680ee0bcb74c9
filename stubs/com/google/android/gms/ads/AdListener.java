/*
 * Stand-in for Google Mobile Ads' AdListener (play-services-ads, not served): the callbacks an ad
 * reports through. The stand-in only ever reports onAdFailedToLoad with no fill.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    /** The error code for a request that got no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClicked() {
    }

    public void onAdClosed() {
    }
}
