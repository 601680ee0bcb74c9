/*
 * Two helpers for the java.lang.reflect.Type forms a generic signature can hold. getRawType
 * reduces any form to a Class, recursing through array components and wildcard bounds;
 * getParameterUpperBound picks one type argument and strips a wildcard from it. Both throw
 * IllegalArgumentException for input they cannot handle.
 */
package unnamed;

import java.lang.reflect.Array;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.Objects;

/**
 * Reflection helpers for the generic types that call adapters inspect.
 */
final class TypeUtils {
    private TypeUtils() {
    }

    /**
     * Returns the erased class: List for List&lt;String&gt;, List[] for List&lt;String&gt;[], and
     * Object for a type variable.
     */
    static Class<?> getRawType(Type type) {
        // A null type fails at once with a NullPointerException carrying this message.
        Objects.requireNonNull(type, "type == null");

        if (type instanceof Class<?>) {
            return (Class<?>) type;
        }
        if (type instanceof ParameterizedType) {
            Type rawType = ((ParameterizedType) type).getRawType();
            // getRawType of a ParameterizedType is declared as Type, so its Class form is checked
            // before the cast.
            if (!(rawType instanceof Class)) {
                throw new IllegalArgumentException("Raw type is not a Class: " + rawType);
            }
            return (Class<?>) rawType;
        }
        if (type instanceof GenericArrayType) {
            Type componentType = ((GenericArrayType) type).getGenericComponentType();
            // A zero-length array of the component's raw class yields the array class:
            // List<String>[] gives List[], and each extra dimension recurses one more level.
            return Array.newInstance(getRawType(componentType), 0).getClass();
        }
        if (type instanceof TypeVariable) {
            // A type variable carries no binding here, so the widest raw type is used.
            return Object.class;
        }
        if (type instanceof WildcardType) {
            // A wildcard always has at least one upper bound, Object for a plain "?", so index 0
            // exists; "? extends Number" gives Number.
            return getRawType(((WildcardType) type).getUpperBounds()[0]);
        }

        // Any other Type implementation ends here.
        throw new IllegalArgumentException("Expected a Class, ParameterizedType, or "
                + "GenericArrayType, but <" + type + "> is of type " + type.getClass().getName());
    }

    /**
     * Returns the type argument at index; a wildcard gives its upper bound, so "? extends Foo"
     * gives Foo and "?" gives Object.
     */
    static Type getParameterUpperBound(int index, ParameterizedType type) {
        Type[] types = type.getActualTypeArguments();
        // Example: for Map<K, V> the valid indexes are 0 and 1, and 2 throws, naming the range
        // [0,2).
        if (index < 0 || index >= types.length) {
            throw new IllegalArgumentException(
                    "Index " + index + " not in range [0," + types.length + ") for " + type);
        }
        Type paramType = types[index];
        if (paramType instanceof WildcardType) {
            // Only the first upper bound is used.
            return ((WildcardType) paramType).getUpperBounds()[0];
        }
        return paramType;
    }
}
