/*
 * An "appView" tracking event with site and client ids, plus optional view, competition, game
 * model and round details.
 */
package com.tordavio.fantasy.utils.analytics.partners.velocidi.models

import com.velocidi.events.TrackingEvent

data class RfAppView(
        override val siteId: String,
        override val clientId: String,
        val title: String? = null,
        val location: String? = null,
        val competitionSlug: String? = null,
        val gameModel: String? = null,
        val roundNumber: Int? = null
) : TrackingEvent("appView")
