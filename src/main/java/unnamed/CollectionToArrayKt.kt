/*
 * Copies a collection's elements into arrays even when the reported size disagrees with what
 * iteration yields. Both functions allocate from the reported size, fill from the iterator, and
 * grow the array by half when more elements arrive. When fewer arrive, they trim the array or
 * null-terminate it. They share the empty-array instance and the growth cap.
 */
package unnamed

import java.util.Arrays

private val EMPTY_ARRAY: Array<Any?> = arrayOfNulls(0)

/**
 * Upper bound for grown arrays: growth clamps to this value and throws OutOfMemoryError once the
 * index has reached it.
 */
private const val MAX_SIZE = Int.MAX_VALUE - 2

public fun Collection<*>.toArray(): Array<Any?> {
    val thisCollection = this

    val size = thisCollection.size
    // A reported size of zero returns the shared zero-length array instead of allocating.
    if (size == 0) return EMPTY_ARRAY
    val iterator = thisCollection.iterator()
    if (!iterator.hasNext()) return EMPTY_ARRAY
    var result: Array<Any?> = arrayOfNulls(size)
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // more elements than the reported size: grow by half
            var newSize = (index * 3 + 1) ushr 1
            // For index 10, newSize is 31 ushr 1 = 15. The unsigned shift keeps an overflowed
            // product non-negative, and this check catches results that did not grow.
            if (newSize <= index) {
                if (index >= MAX_SIZE) throw OutOfMemoryError()
                newSize = MAX_SIZE
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // fewer elements than the reported size: trim
            return Arrays.copyOf(result, index)
        }
    }
}

public fun Collection<*>.toTypedArray(array: Array<Any?>?): Array<Any?> {
    val thisCollection = this

    if (array == null) throw NullPointerException()
    val size = thisCollection.size
    if (size == 0) {
        // With nothing to copy, slot 0 is nulled so a caller scanning the supplied array sees the
        // end at once.
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    val iterator = thisCollection.iterator()
    if (!iterator.hasNext()) {
        if (array.isNotEmpty()) array[0] = null
        return array
    }
    // Reuse the caller's array when it holds the reported size; otherwise allocate one of the same
    // component type by reflection.
    var result: Array<Any?> =
        if (size <= array.size) array else java.lang.reflect.Array.newInstance(
            array.javaClass.componentType,
            size
        ) as Array<Any?>
    var index = 0
    while (true) {
        result[index++] = iterator.next()
        if (index >= result.size) {
            if (!iterator.hasNext()) return result
            // more elements than the reported size: grow by half
            var newSize = (index * 3 + 1) ushr 1
            if (newSize <= index) {
                if (index >= MAX_SIZE) throw OutOfMemoryError()
                newSize = MAX_SIZE
            }
            result = Arrays.copyOf(result, newSize)
        } else if (!iterator.hasNext()) {
            // the given array was used: mark the end of the elements
            if (result === array) {
                array[index] = null
                return array
            }
            // Reached only after reallocation, so the copy is trimmed to the count actually read.
            return Arrays.copyOf(result, index)
        }
    }
}
