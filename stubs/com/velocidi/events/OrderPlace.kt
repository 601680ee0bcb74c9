/*
 * Stand-in for the Velocidi SDK's OrderPlace event (not served): the line items and the order.
 * Kotlin, as it extends the Kotlin TrackingEvent.
 */
package com.velocidi.events

class OrderPlace(override val siteId: String, override val clientId: String) : TrackingEvent("orderPlace") {
    var lineItems: List<LineItem> = emptyList()
    var order: Order? = null
}
