package unnamed;

/**
 * Empty class with no members or behaviour of its own.
 */
class Placeholder {
}
