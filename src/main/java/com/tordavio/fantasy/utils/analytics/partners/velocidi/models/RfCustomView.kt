package com.tordavio.fantasy.utils.analytics.partners.velocidi.models

import com.velocidi.events.TrackingEvent

/**
 * Sent under the event name "customView" for a screen tracked by its own name.
 */
data class RfCustomView(
        override val siteId: String,
        override val clientId: String,
        val title: String?,
        val competitionSlug: String?,
        val gameModel: String?,
        val roundNumber: Int?
) : TrackingEvent("customView")
