package unnamed;

/**
 * Base of the MapsKt facade. The helpers MapsKt forwards to are the stdlib's own, so this level
 * declares nothing.
 */
public abstract class MapExtensions {
}
