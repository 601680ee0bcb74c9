/*
 * Describes a navigation target: a URL, whether it opens in a web view, a screen name and a
 * partner event flag. The map constructor records tracking query parameters, takes the screen name
 * from the map's screen_name entry, and makes getUrl append every entry to the URL each time it is
 * called; the other constructors set no map, and getUrl returns the URL as stored.
 */
package com.tordavio.fantasy.ui.common.viewmodel;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class Link {
    @Nullable
    private final String url;
    private final boolean isWebview;
    @Nullable
    private final String screenName;
    private boolean sendPartnerEvent;
    private boolean withAmpQueries;
    @Nullable
    private java.util.Map<String, String> ampQueries;

    /**
     * The URL with the tracking queries appended when the link carries them.
     */
    @Nullable
    public final String getUrl() {
        // A null URL, or a link built without a map, comes back untouched.
        if (this.url == null || !this.withAmpQueries) {
            return this.url;
        }
        android.net.Uri.Builder builder = android.net.Uri.parse(this.url).buildUpon();
        // Appends in map iteration order with encoded keys and values, so x?a=1 with the map {b=2}
        // yields x?a=1&b=2.
        for (java.util.Map.Entry<String, String> query : this.ampQueries.entrySet()) {
            builder.appendQueryParameter(query.getKey(), query.getValue());
        }
        return builder.build().toString();
    }

    public final boolean isWebview() {
        return this.isWebview;
    }

    @Nullable
    public final String getScreenName() {
        return this.screenName;
    }

    public final boolean getSendPartnerEvent() {
        return this.sendPartnerEvent;
    }

    public final void setSendPartnerEvent(boolean sendPartnerEvent) {
        this.sendPartnerEvent = sendPartnerEvent;
    }

    public Link(@Nullable String url, boolean isWebview, @Nullable String screenName, boolean sendPartnerEvent) {
        this.url = url;
        this.isWebview = isWebview;
        this.screenName = screenName;
        this.sendPartnerEvent = sendPartnerEvent;
    }

    /** A link whose URL gets the given tracking queries, the screen's name among them. */
    public Link(@Nullable String url, boolean isWebview, @Nullable java.util.Map<String, String> ampQueries, boolean sendPartnerEvent) {
        this(url, isWebview, ampQueries != null ? ampQueries.get("screen_name") : null, sendPartnerEvent);
        // A null map leaves screenName null and turns the query step off.
        this.withAmpQueries = ampQueries != null;
        this.ampQueries = ampQueries;
    }

    // Defaults constructor: each set bit in the mask selects the default value of the matching parameter
    public Link(String url, boolean isWebview, String screenName, boolean sendPartnerEvent, int mask,
                DefaultConstructorMarker marker) {
        this(
                (mask & 1) != 0 ? null : url,
                (mask & 2) != 0 ? false : isWebview,
                (mask & 4) != 0 ? null : screenName,
                (mask & 8) == 0 && sendPartnerEvent
        );
    }

    /**
     * Mask 15 sets all four bits, so the result has a null URL and screen name and both flags
     * false.
     */
    public Link() {
        this((String) null, false, (String) null, false, 15, (DefaultConstructorMarker) null);
    }
}
