/*
 * Stand-in for Google Mobile Ads' AdLoader (play-services-ads, not served): built for native,
 * custom-template and publisher banner ads, it keeps the ad unit each request asks for and loads
 * no ad: each request reports no fill to the ad listener, and no format listener is called,
 * unless a test has set a video ad with setVideoAdForTest; only then does the next custom-template
 * request get that ad, once.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.formats.NativeCustomTemplateAd;
import com.google.android.gms.ads.formats.OnPublisherAdViewLoadedListener;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

public final class AdLoader {
    private static final List<String> requestedAdUnitIds = new ArrayList<>();
    private static NativeCustomTemplateAd videoAd;

    private final String adUnitId;
    private final AdListener adListener;
    private final NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener customTemplateListener;

    private AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.adListener = builder.adListener;
        this.customTemplateListener = builder.customTemplateListener;
    }

    /**
     * Ignores the request's targeting and answers before returning, on the caller's thread, while
     * the SDK loads over the network and calls its listeners later on the main thread.
     */
    public void loadAd(PublisherAdRequest request) {
        NativeCustomTemplateAd ad;
        synchronized (AdLoader.class) {
            requestedAdUnitIds.add(adUnitId);
            ad = customTemplateListener != null ? videoAd : null;
            if (ad != null) {
                videoAd = null;
            }
        }
        if (ad != null) {
            customTemplateListener.onCustomTemplateAdLoaded(ad);
        } else if (adListener != null) {
            adListener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL);
        }
    }

    /** The ad units asked for so far, oldest first. */
    public static synchronized List<String> requestedAdUnitIds() {
        return new ArrayList<>(requestedAdUnitIds);
    }

    /** The next custom-template request gets a video ad with these assets. */
    public static synchronized void setVideoAdForTest(String videoUrl, String videoDuration) {
        videoAd = asset -> "VideoURL".equals(asset) ? videoUrl : "VideoDuration".equals(asset) ? videoDuration : null;
    }

    public static final class Builder {
        private final String adUnitId;
        private AdListener adListener;
        private NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener customTemplateListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        /**
         * The listener is dropped and never called, unlike the SDK, which hands it each native ad
         * that loads.
         */
        public Builder forUnifiedNativeAd(UnifiedNativeAd.OnUnifiedNativeAdLoadedListener listener) {
            return this;
        }

        public Builder forCustomTemplateAd(String templateId,
                NativeCustomTemplateAd.OnCustomTemplateAdLoadedListener loadedListener,
                NativeCustomTemplateAd.OnCustomClickListener clickListener) {
            this.customTemplateListener = loadedListener;
            return this;
        }

        /**
         * Listener and sizes are dropped here.
         */
        public Builder forPublisherAdView(OnPublisherAdViewLoadedListener listener, AdSize... sizes) {
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
