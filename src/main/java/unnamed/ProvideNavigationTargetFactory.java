/*
 * Dagger-style provider that resolves a Context from its provider and passes it to DataApiModule
 * to obtain an ScNavigationTarget, with create as the static constructor.
 */
package unnamed;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class ProvideNavigationTargetFactory implements Provider {
  private final DataApiModule module;

  private final Provider<Context> provider;

  public ProvideNavigationTargetFactory(DataApiModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public ScNavigationTarget get() {
    // The Context is resolved anew on every get, and a null target fails at the next line with
    // NullPointerException instead of being returned.
    ScNavigationTarget target = module.provideNavigationTarget(provider.get());
    Preconditions.checkNotNull(target, "Cannot return null from a non-@Nullable @Provides method");
    return target;
  }

  public static ProvideNavigationTargetFactory create(DataApiModule module,
      Provider<Context> provider) {
    return new ProvideNavigationTargetFactory(module, provider);
  }
}
