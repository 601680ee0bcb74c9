/*
 * Injection provider that calls DataApiModule.provideContextHolder on every get and returns the
 * ContextHolder, throwing NullPointerException if the module returns null.
 */
package unnamed;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ContextProviderFactory implements Provider {
  private final DataApiModule module;

  public ContextProviderFactory(DataApiModule module) {
    this.module = module;
  }

  @Override
  public ContextHolder get() {
    ContextHolder result = module.provideContextHolder();
    Preconditions.checkNotNull(result, "Cannot return null from a non-@Nullable @Provides method");
    return result;
  }

  public static ContextProviderFactory create(DataApiModule module) {
    return new ContextProviderFactory(module);
  }
}
