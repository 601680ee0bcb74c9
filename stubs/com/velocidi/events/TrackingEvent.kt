/*
 * Stand-in for the Velocidi SDK's TrackingEvent (not served): the base of every event, with its
 * type and the site and client ids. Kotlin, because the app's Kotlin events override siteId and
 * clientId as properties, which a Java getter does not allow.
 */
package com.velocidi.events

abstract class TrackingEvent(val type: String) {
    abstract val siteId: String
    abstract val clientId: String
}
