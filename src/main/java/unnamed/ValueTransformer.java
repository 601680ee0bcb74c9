/*
 * Single-method contract mapping one untyped value to another.
 */
package unnamed;

public interface ValueTransformer {
    Object transform(Object value);
}
