/*
 * Stand-in for Google Mobile Ads' PublisherAdView (play-services-ads, not served): the banner
 * view a publisher-banner request delivers. The stand-in never delivers one.
 */
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.widget.FrameLayout;

public final class PublisherAdView extends FrameLayout {
    public PublisherAdView(Context context) {
        super(context);
    }
}
