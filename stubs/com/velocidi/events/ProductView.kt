/*
 * Stand-in for the Velocidi SDK's ProductView event (not served): the products viewed. Kotlin, as
 * it extends the Kotlin TrackingEvent.
 */
package com.velocidi.events

class ProductView(override val siteId: String, override val clientId: String) : TrackingEvent("productView") {
    var products: List<Product> = emptyList()
}
