/*
 * Stand-in for the Velocidi SDK's ProductClick event (not served): the products clicked. Kotlin,
 * as it extends the Kotlin TrackingEvent.
 */
package com.velocidi.events

class ProductClick(override val siteId: String, override val clientId: String) : TrackingEvent("productClick") {
    var products: List<Product> = emptyList()
}
