/*
 * Stand-in for Google Mobile Ads' UnifiedNativeAd (play-services-ads, not served): the assets a
 * native ad view shows. The stand-in never delivers one.
 */
package com.google.android.gms.ads.formats;

import android.graphics.drawable.Drawable;

import java.util.List;

public abstract class UnifiedNativeAd {

    public abstract String getHeadline();

    public abstract String getBody();

    public abstract String getAdvertiser();

    public abstract String getCallToAction();

    public abstract Double getStarRating();

    public abstract List<Image> getImages();

    public abstract Image getIcon();

    /** An image asset. */
    public abstract static class Image {
        public abstract Drawable getDrawable();
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
