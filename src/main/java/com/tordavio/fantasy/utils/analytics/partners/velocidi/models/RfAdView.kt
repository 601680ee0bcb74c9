package com.tordavio.fantasy.utils.analytics.partners.velocidi.models

import com.velocidi.events.TrackingEvent

/**
 * Sent under the event name "adView" when an ad is shown. The source is "unknown" when not given.
 */
data class RfAdView @JvmOverloads constructor(
        override val siteId: String,
        override val clientId: String,
        val adUnit: String? = null,
        val adPosition: String? = null,
        val source: String = "unknown"
) : TrackingEvent("adView")
