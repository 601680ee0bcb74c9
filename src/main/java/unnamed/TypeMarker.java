/*
 * Declares an empty interface extending Kotlin's KMappedMarker, adding no members of its own.
 */
package unnamed;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface TypeMarker extends KMappedMarker {
}
