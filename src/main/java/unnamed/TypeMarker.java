package unnamed;

/**
 * Marker interface with no members of its own; it only extends BaseTypeMarker.
 */
public interface TypeMarker extends BaseTypeMarker {
}
