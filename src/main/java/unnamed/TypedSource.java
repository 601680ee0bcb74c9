/*
 * Subtype of Source that adds no members beyond those it inherits.
 */
package unnamed;

public interface TypedSource<T> extends Source<T> {
}
