/*
 * Function taking two untyped arguments and returning an untyped result; callers cast both.
 */
package unnamed;

public interface BinaryFunction {
    Object apply(Object obj, Object other);
}
