package unnamed;

import java.lang.reflect.Array;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Array utility functions.
 */
public final class ArrayUtils2 {

    /**
     * A String array with zero elements.
     */
    public static final String[] EMPTY_STRING_ARRAY = new String[0];
    /**
     * UTF-8 support is required on every Java platform, so this lookup does not fail.
     */
    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Convert the given array into a read-only list of the elements in the array.
     * <p/>
     * <p>The array itself remains the responsibility of the caller and is not stored by this method.
     * This method makes a copy of the array.
     *
     * @param array The array to be converted into a List.
     * @return The resulting List.
     */
    public static <T> List<T> asUnmodifiableList(T[] array) {
        // A later write to the caller's array does not show in the list. A null array throws
        // NullPointerException at clone.
        return Collections.unmodifiableList(Arrays.asList(array.clone()));
    }

    /**
     * Computes the intersection of the {@code array1} and {@code array2}. Elements in the results
     * are on the order the appear in {@code array1}.
     *
     * @param array1 the first array.
     * @param array2 the second array.
     * @return the intersection of the two arrays in a new list.
     * @throws NullPointerException if either array or an element of {@code array1} is
     *                              {@code null}.
     */
    private static <T> List<T> intersect(T[] array1, T[] array2) {
        List<T> result = new ArrayList<>();
        for (T element1 : array1) {
            for (T element2 : array2) {
                // Each element1 adds at most one entry, but duplicates in array1 each match again.
                // Example: {a, a, b} with {a} gives [a, a].
                if (element1.equals(element2)) {
                    result.add(element2);
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Computes the intersection of the {@code array1} and {@code array2}. Elements in the results
     * are on the order the appear in {@code array1}.
     *
     * @param arrayType the type of the array to return.
     * @param array1    the first array.
     * @param array2    the second array.
     * @return the intersection of the two arrays in a new array.
     * @throws NullPointerException if either array or an element of {@code array1} is
     *                              {@code null}.
     */
    @SuppressWarnings("unchecked")
    public static <T> T[] intersectArray(Class<T> arrayType, T[] array1, T[] array2) {
        List<T> list = intersect(array1, array2);
        // An array of exactly list.size() is filled in place and returned. Example: two matches
        // with String.class give a String[2].
        return list.toArray((T[]) Array.newInstance(arrayType, list.size()));
    }
}
