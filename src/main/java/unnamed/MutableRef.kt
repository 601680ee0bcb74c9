/*
 * Holds one nullable value that any holder of the reference may read or replace at any time.
 */
package unnamed

/**
 * A value that several closures share and that can be set after they are made, for example a
 * view created later than the listener that dismisses it.
 */
class MutableRef<T> {
    var value: T? = null
}
