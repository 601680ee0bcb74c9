package unnamed;

/**
 * Identifies the window a view is attached to; implementations compare by that window.
 */
interface WindowIdentity {
}
