/*
 * An "adClick" tracking event with site and client ids and optional ad details. Source defaults to
 * "unknown".
 */
package com.tordavio.fantasy.utils.analytics.partners.velocidi.models

import com.velocidi.events.TrackingEvent

data class RfAdClick(
        override val siteId: String,
        override val clientId: String,
        val adFormat: String? = null,
        val campaign: String? = null,
        val competitionSlug: String? = null,
        val source: String = "unknown"
) : TrackingEvent("adClick")
