/*
 * Fixed-capacity stack of reusable objects on the AndroidX Pool contract: release pushes onto the
 * top, and acquire pops the most recently released object, or gives null when empty.
 */
package unnamed;

import androidx.core.util.Pools.Pool;

public class ObjectPool<T> implements Pool<T> {
    private final Object[] items;
    private int size;

    public ObjectPool(int maxSize) {
        if (maxSize <= 0) throw new IllegalArgumentException("The max pool size must be > 0");

        items = new Object[maxSize];
    }
    
    /**
     * Compares by identity, scanning up to size entries on each release.
     */
    private boolean contains (T value) {
        for (int i = 0; i < size; i++) {
            if (items[i] == value) return true;
        }
        return false;
    }
    
    @Override
    public boolean release(T obj) {
        if (contains(obj)) throw new IllegalStateException("Already in the pool!");

        if (size < items.length) {
            items[size++] = obj;
            return true;
        }
        
        // Pool full: the object is not kept, and false tells the caller so.
        return false;
    }
    
    @Override
    public T acquire() {
        if (size > 0) {
            final int id = --size;
            @SuppressWarnings("unchecked")
            T item = (T) items[id];
            // Clears the slot so the pool holds no reference to an object it has handed out.
            items[id] = null;
            return item;
        }
        return null;
    }
}
