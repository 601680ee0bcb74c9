package unnamed;

/**
 * Pool view of a shared resource. getObject acquires it and returnObject releases it.
 */
public final class ValueFactory<T> implements ObjectPool<T> {
   private final SharedResources.Resource<T> holder;

   private ValueFactory(SharedResources.Resource<T> holder) {
      this.holder = holder;
   }

   public static <T> ValueFactory<T> of(SharedResources.Resource<T> holder) {
      return new ValueFactory(holder);
   }

   @Override
   public T getObject() {
      return SharedResources.acquire(this.holder);
   }

   @Override
   public T returnObject(Object v) {
      SharedResources.release(this.holder, v);
      // Always returns null after releasing.
      return null;
   }
}
