/*
 * Stand-in for Google Mobile Ads' custom-template native ad (play-services-ads, not served): its
 * text assets by name, and its listeners. The stand-in's AdLoader delivers one only when a test
 * asks it to.
 */
package com.google.android.gms.ads.formats;

public interface NativeCustomTemplateAd {
    CharSequence getText(String assetName);

    interface OnCustomTemplateAdLoadedListener {
        void onCustomTemplateAdLoaded(NativeCustomTemplateAd ad);
    }

    interface OnCustomClickListener {
        void onCustomClick(NativeCustomTemplateAd ad, String assetName);
    }
}
