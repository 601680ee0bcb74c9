/*
 * Static helper that obtains a CoreStore from the given module and throws NullPointerException if
 * the module yields null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class CoreStoreFactory {
   public static CoreStore provideCoreStore(CoreStoreModule module) {
      CoreStore result = module.provideCoreStore();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return (CoreStore)result;
   }
}
