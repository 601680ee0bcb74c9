/*
 * Supplies an ApiHelper by calling DataApiModule.provideApiHelper() again on every get() call,
 * with no caching in between.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ApiHelperFactory implements Provider {
   private final DataApiModule module;

   public ApiHelperFactory(DataApiModule module) {
      this.module = module;
   }

   public static ApiHelperFactory create(DataApiModule module) {
      return new ApiHelperFactory(module);
   }

   @Override
   public ApiHelper get() {
      // A null from the module is rejected here with a NullPointerException, so it never reaches
      // the code that asked for the helper.
      ApiHelper result = this.module.provideApiHelper();
      Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
      return (ApiHelper)result;
   }
}
