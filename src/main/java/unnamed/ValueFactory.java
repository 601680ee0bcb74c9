/*
 * Adapts a gRPC SharedResourceHolder resource to the ObjectPool interface: getObject() acquires
 * the shared instance and returnObject() releases it, always answering null.
 */
package unnamed;

import io.grpc.internal.ObjectPool;
import io.grpc.internal.SharedResourceHolder;

public final class ValueFactory<T> implements ObjectPool<T> {
   private final SharedResourceHolder.Resource<T> holder;

   private ValueFactory(SharedResourceHolder.Resource<T> holder) {
      this.holder = holder;
   }

   public static <T> ValueFactory<T> of(SharedResourceHolder.Resource<T> holder) {
      return new ValueFactory(holder);
   }

   @Override
   public T getObject() {
      return SharedResourceHolder.get(this.holder);
   }

   @Override
   public T returnObject(Object v) {
      // The holder counts uses, so each getObject() should be paired with one return.
      SharedResourceHolder.release(this.holder, (T) v);
      return null;
   }
}
