/*
 * Keeps reusable instances in a fixed-capacity stack: release pushes an instance and acquire pops
 * the one released most recently. When the pool is full, release returns false; when it is empty,
 * acquire returns null, and the pool never grows or blocks.
 */
package unnamed;

class BoundedObjectPool<T> implements ObjectPool<T> {
  private final Object[] items;
  private int size;

  BoundedObjectPool(int maxSize) {
    if (maxSize <= 0) {
      throw new IllegalArgumentException("The max pool size must be > 0");
    }
    this.items = new Object[maxSize];
  }

  @Override
  public boolean release(T instance) {
    if (size < items.length) {
      items[size] = instance;
      size++;
      return true;
    }
    return false;
  }

  @SuppressWarnings("unchecked") @Override
  public T acquire() {
    if (size > 0) {
      final int lastPooledIndex = size - 1;
      T instance = (T) items[lastPooledIndex];
      items[lastPooledIndex] = null;
      size--;
      return instance;
    }
    return null;
  }

  @Override
  public void releaseAll(T[] instances, int length) {
    // A length past the array's end is clamped to it. Items that find the pool full are dropped
    // without notice, and an instance released twice is stored twice.
    if (length > instances.length) {
      length = instances.length;
    }
    for (int i = 0; i < length; i++) {
      T next = instances[i];
      if (size < items.length) {
        items[size] = next;
        size++;
      }
    }
  }
}
