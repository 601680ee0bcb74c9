/*
 * Stand-in for Google Mobile Ads' publisher banner listener (play-services-ads, not served).
 */
package com.google.android.gms.ads.formats;

import com.google.android.gms.ads.doubleclick.PublisherAdView;

public interface OnPublisherAdViewLoadedListener {
    void onPublisherAdViewLoaded(PublisherAdView view);
}
