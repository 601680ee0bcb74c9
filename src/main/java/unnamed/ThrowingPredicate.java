/*
 * Boolean test on a value that may throw any checked exception.
 */
package unnamed;

public interface ThrowingPredicate<T> {
   boolean test(T value) throws Exception;
}
