/*
 * A single shared, empty, read-only Map: every lookup misses, every view is empty, and every
 * mutating method throws UnsupportedOperationException. The public Map methods delegate to helper
 * methods that return fixed answers. readResolve keeps deserialization from producing a second
 * instance.
 */
package unnamed;

import java.io.Serializable;
import java.util.Collection;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.EmptyList;
import kotlin.collections.EmptySet;
import kotlin.jvm.internal.markers.KMappedMarker;

final class EmptyReadOnlyMap implements Map, Serializable, KMappedMarker {
    private static final long serialVersionUID = 8246714829545688274L;
    @NotNull
    public static final EmptyReadOnlyMap EMPTY;

    @Override
    public final boolean containsValue(Object value) {
        // Only a Void value can reach containsVoid, which answers false, and any other value is
        // rejected directly, so the result is false either way.
        if (value instanceof Void) {
            return this.containsVoid((Void)value);
        } else {
            return false;
        }
    }

    @Override
    public final Object get(Object key) {
        return this.lookupVoid(key);
    }

    @Override
    public final int size() {
        return this.count();
    }

    @Override
    public final Set<Entry> entrySet() {
        return this.emptyEntries();
    }

    @Override
    public final Collection values() {
        return this.emptyValues();
    }

    @Override
    public final Set<Object> keySet() {
        return this.emptyKeys();
    }

    /**
     * Java serialization calls this after reading an instance and substitutes the returned
     * singleton, so identity comparisons with EMPTY still hold.
     */
    private final Object readResolve() {
        return EMPTY;
    }

    public boolean containsVoid(@NotNull Void value) {
        // Throws on a null argument before answering.
        Intrinsics.checkNotNullParameter(value, "value");
        return false;
    }

    @Override
    public boolean containsKey(@Nullable Object key) {
        return false;
    }

    @Nullable
    public Void lookupVoid(@Nullable Object key) {
        return null;
    }

    @NotNull
    public Set<Entry> emptyEntries() {
        return EmptySet.INSTANCE;
    }

    @NotNull
    public Set<Object> emptyKeys() {
        return EmptySet.INSTANCE;
    }

    public int count() {
        return 0;
    }

    @Override
    public boolean isEmpty() {
        return true;
    }

    @NotNull
    public Collection emptyValues() {
        return EmptyList.INSTANCE;
    }

    @Override
    public int hashCode() {
        // Zero matches the Map contract, where a map's hash is the sum of its entry hashes and an
        // empty map has none.
        return 0;
    }

    @Override
    @NotNull
    public String toString() {
        return "{}";
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object put(Object key, Object value) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object remove(Object key) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(@Nullable Object other) {
        // Equal to any empty Map of any implementation, as the Map contract requires; a non-Map
        // object is never equal.
        return other instanceof Map ? ((Map)other).isEmpty() : false;
    }

    private EmptyReadOnlyMap() {
    }

    static {
        EMPTY = new EmptyReadOnlyMap();
    }
}
